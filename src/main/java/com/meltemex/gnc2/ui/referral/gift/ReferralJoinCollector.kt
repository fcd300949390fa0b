/*
 * Turns each state of the join-campaign request into UI changes on the fragment. Error hides the
 * loader and shows a join error popup. Loading shows the loader. Success hides the loader, sends a
 * button-click analytics event titled from a setting, and rebuilds the campaign list so the
 * campaign whose index matches selectedCampaignIndex is updated. It then writes that list back
 * through the view model's campaignListData and shows a success popup. A null value or an
 * unmatched state is only logged.
 */
package com.meltemex.gnc2.ui.referral.gift

import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.UseReferralCodeDto
import android.util.Log
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LocalVariableName")
class ReferralJoinCollector(
    val fragment: ReferralGiftFragment
) : FlowCollector<ApiState<*, *>?> {

    override suspend fun emit(value: ApiState<*, *>?) {
        when {
            value is ApiState.Error -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        ComposableSingletons.thirdHiddenLoader()
                    }
                }
                with(fragment) {
                    binding?.composePopup?.bindCompose {
                        ReferralJoinErrorPopup(fragment, value as ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>)()
                    }
                }
            }
            value is ApiState.Loading -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        ComposableSingletons.secondVisibleLoader()
                    }
                }
            }
            value is ApiState.Success<*> -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        ComposableSingletons.fourthHiddenLoader()
                    }
                }
                // The event is sent before the list update and popup, with the title read from the
                // "referral.gift.take.button.title" setting.
                fragment.analyticsSender.trackButtonClickEvent(
                    "buttonTitle" to getStringSetting("referral.gift.take.button.title")
                )
                // The selected campaign is marked as taken (a referrer campaign id set)
                val newList = fragment.viewModel.campaignListFlow.value?.let { oldListDto ->
                    oldListDto.campaignList?.let { oldList ->
                        oldList.map { campaign ->
                            if (campaign.index == fragment.viewModel.selectedCampaignIndex)
                                // For example, with selectedCampaignIndex 2, only the campaign
                                // whose index is 2 is copied with referrerCampaignId 0L, and the
                                // others stay the same instances.
                                campaign.copy(referrerCampaignId = 0L)
                            else
                                campaign
                        }
                    }
                }
                // If the current list or its campaignList is null, newList is null and a DTO with
                // a null campaignList is stored. Any other property comes from the constructor
                // defaults, not from the old DTO.
                fragment.viewModel.campaignListData.value =
                    ReferralCampaignListDto(campaignList = newList)
                with(fragment) {
                    binding?.composePopup?.bindCompose {
                        // The popup receives the success state cast to the join-response type; the
                        // cast is unchecked.
                        ReferralJoinSuccessPopup(fragment, value as ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>)()
                    }
                }
            }
            else -> {
                Log.d("ReferralGiftFragment", "collectJoinCampaign: else")
            }
        }
    }
}
