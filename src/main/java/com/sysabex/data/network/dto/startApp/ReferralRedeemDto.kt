/*
 * Pairs a title with two referral pages; all fields default to null.
 */
package com.sysabex.data.network.dto.startApp

data class ReferralRedeemDto(
    val pageTitle: String? = null,
    val page1Content: ReferralPageContent? = null,
    val page2Content: ReferralPageContent? = null
)
