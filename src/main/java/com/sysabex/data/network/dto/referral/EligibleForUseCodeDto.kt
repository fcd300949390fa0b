/*
 * Holds an optional code-use eligibility flag plus expiry and system dates as plain strings.
 */
package com.sysabex.data.network.dto.referral

data class EligibleForUseCodeDto (
	val eligableForUseCode : Boolean? = null,
	val useCodeExpireDate : String? = null,
	val systemDate : String? = null
)
