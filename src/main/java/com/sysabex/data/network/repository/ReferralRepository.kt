/*
 * Covers referral codes and referral campaigns: fetching the user's own code, using someone else's
 * code, checking eligibility, and listing and joining campaigns. Each call is a suspend
 * pass-through to ReferralDataSource.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.ReferralDataSource

class ReferralRepository(
    private val referralDataSource: ReferralDataSource
) {

    suspend fun getReferralCode() = referralDataSource.getReferralCode()

    suspend fun useReferralCode(code: String) = referralDataSource.useReferralCode(code = code)

    suspend fun getEligibleReferral() = referralDataSource.getEligibleReferral()

    suspend fun getReferralCampaignList() = referralDataSource.getReferralCampaignList()

    /**
     * The campaign id is a Long here, unlike the String ids used by the other repositories.
     */
    suspend fun joinReferralCampaign(campaignId: Long) =
        referralDataSource.joinReferralCampaign(
            campaignId = campaignId
        )
}
