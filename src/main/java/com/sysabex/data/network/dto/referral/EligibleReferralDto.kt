/*
 * Pairs an optional ReferralCodeDto with an optional EligibleForUseCodeDto, both defaulting to
 * null.
 */
package com.sysabex.data.network.dto.referral

data class EligibleReferralDto (
	val referralCodeDto: ReferralCodeDto? = null,
	val eligibleForUseCodeDto : EligibleForUseCodeDto? = null
)
