/*
 * Declares the suspend referral calls: checking eligibility, listing referral campaigns, fetching
 * the user's code, joining a campaign and redeeming a code. Each returns ApiState over a BaseDto
 * of its DTO.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.EligibleReferralDto
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto
import com.sysabex.data.network.dto.referral.ReferralCodeDto
import com.sysabex.data.network.dto.referral.UseReferralCodeDto

interface ReferralDataSource {
    suspend fun getEligibleReferral(): ApiState<BaseDto<EligibleReferralDto>, BaseDto<EligibleReferralDto>>

    suspend fun getReferralCampaignList(): ApiState<BaseDto<ReferralCampaignListDto>, BaseDto<ReferralCampaignListDto>>

    suspend fun getReferralCode(): ApiState<BaseDto<ReferralCodeDto>, BaseDto<ReferralCodeDto>>

    /**
     * Joining takes a numeric campaign id and shares its result DTO with useReferralCode.
     */
    suspend fun joinReferralCampaign(campaignId: Long): ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>

    suspend fun useReferralCode(code: String): ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>
}
