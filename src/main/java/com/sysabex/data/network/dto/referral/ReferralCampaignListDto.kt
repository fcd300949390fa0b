/*
 * Wraps an optional campaign list; getShowPlaceHolder returns true when the list is null or empty.
 */
package com.sysabex.data.network.dto.referral

data class ReferralCampaignListDto(
    val campaignList: List<ReferralCampaignDto>? = null
) {
    fun getShowPlaceHolder(): Boolean {
        return campaignList.isNullOrEmpty()
    }
}
