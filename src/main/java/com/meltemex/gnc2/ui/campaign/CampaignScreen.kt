/*
 * Shows a campaign list screen from the view model's history, with an optional promo-code popup
 * above it. The popup appears only while both popupDto is non-null and showPopup is true. Its
 * positive action copies the selected offer's promo code to the clipboard. Below it, a header sits
 * over a card that stacks a doodle background under a lazy list of campaign items.
 */
package com.meltemex.gnc2.ui.campaign

import android.os.Build
import android.util.Log
import android.widget.Toast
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
import com.meltemex.gnc2.extensions.AndroidVersion
import com.meltemex.gnc2.extensions.copyToClipboard
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.theme.appShape

@Composable
fun CampaignScreen(
    fragment: Fragment,
    viewModel: CampaignListViewModel,
    image: String?,
) {
    // Collection follows the lifecycle, so updates stop while the screen is in the background; the
    // value may be null before any history arrives.
    val dto = viewModel.history.collectAsStateWithLifecycle().value
    viewModel.popupDto.value?.let { item ->
        if (viewModel.showPopup.value) {
            // The visibility state read above is also handed to the popup, so both use the same
            // flag.
            ShowPopup(
                fragment = fragment,
                dto = item,
                navPositiveAction = {
                    val promoCode = viewModel.selectedOffer.value?.promoCode ?: ""
                    fragment.context?.copyToClipboard(promoCode)
                    // Android 13+ shows its own clipboard confirmation
                    if (!AndroidVersion.isSdkAtLeast(Build.VERSION_CODES.TIRAMISU)) {
                        // With no selected offer the copied text is an empty string; if the
                        // fragment has lost its context, only this action returns early and no
                        // toast is shown.
                        Toast.makeText(
                            fragment.context ?: return@ShowPopup,
                            getStringSetting("privilege.get.code.copy.popup.desc"),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                },
                null,
                true,
                showDialogState = viewModel.showPopup,
            )
        }
    }
    Column(
        modifier =
        Modifier
            .fillMaxHeight()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CampaignHeader(
            fragment = fragment,
        )
        Card(
            modifier =
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            shape = appShape,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                DoodleBackground(
                    modifier = Modifier.fillMaxSize(),
                )
                // The fallback log runs only when history is null, because LazyColumn yields Unit;
                // an empty list still renders an empty LazyColumn.
                val list = dto?.history
                list?.let { nonNullList ->
                    LazyColumn {
                        // Each offer's index is overwritten with its current list position every
                        // time the row is composed, before CampaignItem reads it.
                        itemsIndexed(nonNullList) { index, offer ->
                            offer.index = index
                            CampaignItem(
                                fragment = fragment,
                                campaign = offer,
                                viewModel = viewModel,
                                image = image,
                            )
                        }
                    }
                } ?: Log.v("campaignScreen", "No history available or history is empty")
            }
        }
    }
}
