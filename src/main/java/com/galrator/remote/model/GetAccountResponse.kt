/*
 * Holds the account details returned by the remote account lookup, from the masked email and
 * verification flags to the EULA, KVKK and popup switches. Its one method reads the saved language
 * choice from AppPreferences and picks the EULA address to show for that language.
 */
package com.galrator.remote.model

import com.galrator.utils.AppPreferences

import com.galrator.remote.model.base.ResponseHeader

/**
 * Only operatorType has a default, and only responseHeader, operatorType and isVerified are
 * non-nullable.
 */
data class GetAccountResponse(
    val responseHeader: ResponseHeader,
    val maskedEmail: String?,
    val doCardValidation: Boolean?,
    val doPinValidation: Boolean?,
    val showEula: Boolean?,
    val responseType: Int?,
    val operatorId: Int?,
    val operatorType: String = "",
    val operatorPaymentTypeId: Int?,
    val tcknRequired: Boolean?,
    val showEtk: Boolean?,
    val showKvkk: Boolean?,
    val msisdn: String?,
    val eulaId: String?,
    val eulaUrl: String?,
    val tckn: String?,
    val firstName: String?,
    val lastName: String?,
    val isEmailVerified: Boolean?,
    val requestCode: String?,
    val isVerified: Boolean,
    val customerDijitalKycStatus: String?,
    val customerStatus: Boolean?,
    val isClubMember: Boolean?,
    val showFinancellKvkk: Boolean?,
    val accountType: String?,
    val externalId: String?,
    val dcbOpen: Boolean?,
    val accountId: String?,
    val isPhysicalKycVerify: Boolean?,
    val dcbUser: Boolean?,
    val showPopup: Boolean?,
    val showLotteryPopup: Boolean?,
    val lastValidPinLenght: Int?,
    val userAdult: Boolean?,
    val secureQuestionState: SecureQuestionState?,
) {
    fun getParameterExtensionForLanguage(): String? {
        // Stored language preference: key and default value
        val languageKeyAndDefault = AppPreferences.selectedLanguagePref
        // If getString returns null, toString gives the text "null", which falls to the else
        // branch below.
        val language = AppPreferences.preferences
            .getString(
                languageKeyAndDefault.first,
                languageKeyAndDefault.second
            ).toString()
        // Only "en" changes the result: an eulaUrl of "u?id=5" becomes "u?id=5&lang=en". Any other
        // value, "tr" included, returns eulaUrl unchanged, including when it is null.
        return when (language) {
            "tr" -> this.eulaUrl
            "en" -> {
                "${this.eulaUrl}&lang=en"
            }

            else -> this.eulaUrl
        }
    }
}
