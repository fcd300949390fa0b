/*
 * Describes one referral page; every field except the button may be null.
 */
package com.sysabex.data.network.dto.startApp

data class ReferralPageContent (
    val imageUrl: String? = null,
    val description: String? = null,
    val timeParam: ReferralTimeParam? = null,
    val button: ReferralButtonDto
)
