/*
 * Reacts to each state of the campaign-list request by swapping Compose content in the fragment's
 * loader and popup slots. Error hides the loader and opens an error popup built from the failed
 * state. Loading shows the loader. Success hides it and stores the response data in the view
 * model's campaignListData. A null value or any other state only writes a debug log.
 */
package com.meltemex.gnc2.ui.referral.gift

import android.util.Log
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto
import kotlinx.coroutines.flow.FlowCollector

@Suppress("LocalVariableName")
class ReferralCampaignsCollector(
    val fragment: ReferralGiftFragment
) : FlowCollector<ApiState<*, *>?> {

    override suspend fun emit(value: ApiState<*, *>?) {
        when {
            value is ApiState.Error -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        ComposableSingletons.firstHiddenLoader()
                    }
                }
                with(fragment) {
                    binding?.composePopup?.bindCompose {
                        // The wildcard state is cast to the list-response type that the popup
                        // expects; the cast is unchecked, so it is not verified at runtime.
                        ReferralCampaignErrorPopup(fragment, value as ApiState<BaseDto<ReferralCampaignListDto>, BaseDto<ReferralCampaignListDto>>)()
                    }
                }
            }
            value is ApiState.Loading -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        ComposableSingletons.firstVisibleLoader()
                    }
                }
            }
            value is ApiState.Success<*> -> {
                with(fragment) {
                    binding?.composeLoader?.bindCompose {
                        ComposableSingletons.secondHiddenLoader()
                    }
                }
                // A null body or null data stores null, and campaignListFlow republishes whichever
                // value is written here.
                fragment.viewModel.campaignListData.value =
                    (value.body as BaseDto<ReferralCampaignListDto>?)?.data
            }
            else -> {
                Log.d("ReferralGiftFragment", "collectCampaigns: else")
            }
        }
    }
}
