/*
 * Renders the referral gift screen from the campaign list that the view model exposes as a flow. A
 * header sits above a card whose doodle background holds either a placeholder or a lazy list of
 * campaign items. Which one appears depends on the loaded campaign data.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.theme.appShape
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto

@Composable
fun ReferralGiftScreen(
    fragment: Fragment,
    viewModel: ReferralGiftViewModel
) {
    // Collecting with the lifecycle recomposes the screen on each emission and pauses collection
    // while the lifecycle is below STARTED; the value is null until data arrives.
    val campaigns: ReferralCampaignListDto? = viewModel.campaignListFlow.collectAsStateWithLifecycle().value

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReferralGiftHeader(fragment)

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            shape = appShape,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                DoodleBackground(modifier = Modifier.fillMaxSize())

                // A null list makes this false, so the list branch runs and shows nothing.
                if (campaigns?.getShowPlaceHolder() == true) {
                    ReferralGiftPlaceHolder(fragment)
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // A null list becomes an empty list, so no items render.
                        val list = campaigns?.campaignList ?: listOf()
                        // Each item's position is written onto the item object during composition,
                        // before it is passed on.
                        itemsIndexed(list) { index, item ->
                            item.index = index
                            ReferralGiftItem(fragment, item, viewModel)
                        }
                    }
                }
            }
        }
    }
}
