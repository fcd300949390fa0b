/*
 * Holds user profile and session fields from the network, all nullable with null defaults, and
 * derives the three IUserInfoDto values from them. nonSysabex depends only on segmentType and
 * isPrepaid only on paymentType, so a missing value yields false rather than an error. appIcon
 * reads none of the DTO's fields; it maps the app.icon string table entry to an AppIconType value
 * and falls back to DEFAULT when that entry is null or unrecognised.
 */
package com.sysabex.data.network.dto.userInfo

import com.sysabex.data.util.AppIconType
import app.strings.StringTable

data class UserInfoDto(
    val token: String? = null,
    @JvmField val isBirthDate: Boolean? = null,
    val eulaId: String? = null,
    val showEula: Boolean? = null,
    val eulaText: String? = null,
    val customerType: String? = null,
    val segmentType: String? = null,
    @JvmField val isSysabex: Boolean? = null,
    @JvmField val isSysabexEmployee: Boolean? = null,
    val clubName: String? = null,
    val paymentType: PaymentType? = null,
    val userId: String? = null,
    val msisdn: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    var btkPermissionWebURL: String? = null,
    val educationStatus: String? = null,
    val universityName: String? = null,
    val nickname: String? = null,
    val birthDate: String? = null,
    val newUser: Boolean? = null,
    var profileImageUrl: String? = null,
    var accountId: String? = null
) : IUserInfoDto {

    /**
     * This is an exact, case-sensitive match. A null or any other segmentType gives false, and
     * isSysabex is not consulted.
     */
    override val nonSysabex: Boolean
        get() = segmentType == "NON_TCELL"

    // Lowercase and map the Turkish dotless i so icon keys match regardless of input casing
    override val appIcon: String?
        get() = when (StringTable.lookupValue("app.icon")
            ?.lowercase()
            ?.replace("ı", "i")) {
            "galaxy" -> AppIconType.GALAXY.value
            "summer" -> AppIconType.SUMMER.value
            "winter" -> AppIconType.WINTER.value
            "dark" -> AppIconType.DARK.value
            "flag" -> AppIconType.FLAG.value
            "game" -> AppIconType.GAME.value
            "gift" -> AppIconType.GIFT.value
            "festival" -> AppIconType.FESTIVAL.value
            "graduation" -> AppIconType.GRADUATION.value
            "newyear" -> AppIconType.NEW_YEAR.value
            else -> AppIconType.DEFAULT.value
        }

    /**
     * A null paymentType and POSTPAID both give false.
     */
    override val isPrepaid: Boolean
        get() = paymentType == PaymentType.PREPAID
}
