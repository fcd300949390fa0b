/*
 * Hosts the referral gift screen in the layout's compose view and collects the view model's
 * campaign list and join request flows, passing each emission to a collector that is given this
 * fragment.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.fragment.app.viewModels
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentReferralGiftBinding
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import kotlinx.coroutines.launch

class ReferralGiftFragment: Hilt_ReferralGiftFragment<FragmentReferralGiftBinding>(R.layout.fragment_referral_gift) {

    val viewModel : ReferralGiftViewModel by viewModels()

    override fun populateUI() {
        binding?.composeView?.bindCompose {
            ReferralGiftScreen(this@ReferralGiftFragment, viewModel)
        }

        launchCoroutineRepeatOnLifecycle {
            // Each collect suspends while its flow runs, so the two are launched separately to run
            // side by side.
            launch { collectCampaigns() }
            launch { collectJoinCampaign() }
        }
    }
    private suspend fun collectCampaigns() {
        viewModel.campaignListRequestFlow.collect(ReferralCampaignsCollector(this))
    }

    private suspend fun collectJoinCampaign() {
        viewModel.joinCampaignRequestFlow.collect(ReferralJoinCollector(this))
    }

    companion object {
        const val defaultIndex = 0
    }


}
