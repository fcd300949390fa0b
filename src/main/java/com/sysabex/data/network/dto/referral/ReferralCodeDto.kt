/*
 * Carries a referral code with its msisdn, use count, create and expire dates, and remaining
 * usage, all nullable.
 */
package com.sysabex.data.network.dto.referral

data class ReferralCodeDto(
    val code: String? = null,
    val msisdn: String? = null,
    val codeUseCount: Long? = null,
    val createDate: String? = null,
    val expireDate: String? = null,
    val remainUsage: Long? = null
)
