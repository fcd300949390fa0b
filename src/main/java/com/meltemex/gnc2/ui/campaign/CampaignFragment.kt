/*
 * Hosts the campaign screen. populateUI asks the view model for the campaign list and sets a
 * Compose screen that reads the image URL state. It then collects the list state flow through a
 * CampaignCollector.
 */
package com.meltemex.gnc2.ui.campaign

import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentCampaignBinding
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CampaignFragment : Hilt_CampaignFragment<FragmentCampaignBinding>(R.layout.fragment_campaign) {

    val viewModel: CampaignListViewModel by viewModels()

    override fun populateUI() {
        viewModel.getCampaignList()

        binding?.composeView?.bindCompose {
            // The screen recomposes with the new URL whenever imageUrl emits.
            var imageUrl = viewModel.imageUrl.collectAsStateWithLifecycle()
            CampaignScreen(
                this@CampaignFragment,
                viewModel,
                imageUrl.value
            )
        }

        launchCoroutineRepeatOnLifecycle {
            // A new collector is built each time this block runs, and it passes each state to this
            // fragment's loader, popup and view model.
            viewModel.campaignListState.collect(CampaignCollector(this@CampaignFragment))

        }

    }
}
