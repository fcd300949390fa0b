/*
 * Fills a ColumnScope with the redeem page body: a scrolling column showing the description from
 * the view model's redeem data, followed by a counter fed from three of its flows. The scrolling
 * column gets weight 1f, so it takes whatever height the counter leaves and the counter stays in
 * view while the description scrolls. invoke must run inside a composition, because it collects
 * the flows with collectAsStateWithLifecycle, which pauses collection while the lifecycle is below
 * STARTED.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.ui.referral.ReferralViewModel
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.webview.GncWebView

class ReferralRedeemColumnContent(
    private val scrollState: ScrollState,
    private val viewModel: ReferralViewModel,
    private val fragment: Fragment,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // with(scope) brings ColumnScope.weight into reach for the inner Column's modifier.
        with(scope) {
            // With a single web view child, SpaceBetween and Start place it at the top-start of
            // the padded area.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(MaterialTheme.spacing.cardContentPadding)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // When page1Content is null, text is null as well.
                GncWebView(
                    text = viewModel.redeemDto.page1Content?.description,
                    fragment = fragment
                )
            }
            // The counter sits below the scrollable column, directly in the card.
            ReferralRedeemCounter(
                modifier = Modifier.wrapContentHeight(),
                hour = viewModel.infoMessageFlow.collectAsStateWithLifecycle().value,
                minute = viewModel.shareMessageFlow.collectAsStateWithLifecycle().value,
                second = viewModel.copyMessageFlow.collectAsStateWithLifecycle().value,
                pageContent = viewModel.redeemDto.page1Content,
            )
        }
    }
}
