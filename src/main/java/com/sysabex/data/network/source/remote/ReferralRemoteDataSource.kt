/*
 * Implements ReferralDataSource as thin expression-bodied delegates to GncService, so each return
 * type is inferred from the matching service method. Only useReferralCode reshapes its input,
 * wrapping the raw code string in a UseReferralCodeRequestDto before the call.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.dto.referral.UseReferralCodeRequestDto
import com.sysabex.data.network.source.ReferralDataSource

class ReferralRemoteDataSource(private val service: GncService) : ReferralDataSource {
    override suspend fun getEligibleReferral() =
        service.getEligibleReferral()

    override suspend fun getReferralCampaignList() =
        service.getReferralCampaignList()

    override suspend fun getReferralCode() =
        service.getReferralCode()

    override suspend fun joinReferralCampaign(campaignId: Long) =
        service.joinReferralCampaign(campaignId)

    override suspend fun useReferralCode(code: String) =
        service.useReferralCode(
            UseReferralCodeRequestDto(code)
        )

}
