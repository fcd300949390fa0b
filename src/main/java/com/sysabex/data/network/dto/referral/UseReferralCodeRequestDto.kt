/*
 * Holds only the referral code to use, which defaults to null.
 */
package com.sysabex.data.network.dto.referral

data class UseReferralCodeRequestDto(
    val code: String? = null
)
