/*
 * Holds the referral gift screen's state as StateFlows: the campaign-list request, the join
 * request, the displayed list and the selected campaign index. Construction starts the list fetch
 * at once. The collectors read these flows, and ReferralJoinCollector rewrites campaignListData
 * after a successful join.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto
import com.sysabex.data.network.dto.referral.UseReferralCodeDto
import com.sysabex.data.network.dto.startApp.ReferralGenerateDto
import com.sysabex.data.network.repository.ReferralRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReferralGiftViewModel constructor(val referralRepository: ReferralRepository) : BaseViewModel() {

    /**
     * After a successful join, ReferralJoinCollector compares this with each campaign's index to
     * find the campaign to mark.
     */
    var selectedCampaignIndex: Int? = null

    /**
     * This is written by both collectors and read elsewhere only through campaignListFlow.
     */
    val campaignListData: MutableStateFlow<ReferralCampaignListDto?> =
        MutableStateFlow(null)
    val campaignListFlow = campaignListData.asStateFlow()

    /**
     * The loaded object is cast to ReferralGenerateDto, so a result of any other type throws
     * ClassCastException while the view model is being constructed.
     */
    val referralGenerateData = fromJsonOrNew(
        ReferralGenerateDto::class.java,
        "referral.code.generate.json"
    ) as ReferralGenerateDto

    private val campaignListRequestState =
        MutableStateFlow<ApiState<BaseDto<ReferralCampaignListDto>, BaseDto<ReferralCampaignListDto>>?>(
            null
        )
    val campaignListRequestFlow = campaignListRequestState.asStateFlow()

    val joinCampaignRequestState =
        MutableStateFlow<ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>?>(null)
    val joinCampaignRequestFlow = joinCampaignRequestState.asStateFlow()

    init {
        // tryEmit on a MutableStateFlow sets the value synchronously, so Loading is in place
        // before the launched request replaces it with the repository result.
        campaignListRequestState.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            campaignListRequestState.emit(referralRepository.getReferralCampaignList())
        }
    }

    fun joinReferralCampaign(campaignId: Long) {
        viewModelScope.launch {
            // Only the repository result is emitted here; no Loading state is set before the call.
            joinCampaignRequestState.emit(referralRepository.joinReferralCampaign(campaignId))
        }
    }
}
