/*
 * Groups the texts, image URL and two ReferralButtonDto buttons of a referral screen; every field
 * defaults to null, so the object can be built with any subset of fields.
 */
package com.sysabex.data.network.dto.startApp

data class ReferralGenerateDto(
    val imageUrl: String? = null,
    val subTitle: String? = null,
    val countSubtitle: String? = null,
    val dateSubtitle: String? = null,
    val description: String? = null,
    val primaryButton: ReferralButtonDto? = null,
    val secondaryButton: ReferralButtonDto? = null,
    val usedButtonDesc: String? = null,
    val usedButtonTitle: String? = null
)
