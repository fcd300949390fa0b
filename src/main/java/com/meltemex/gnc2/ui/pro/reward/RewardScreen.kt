/*
 * Builds a full-screen, scrollable reward page from four ProViewModel flows. The flows are
 * collected with lifecycle awareness, so the page recomposes with their latest values. A
 * ConstraintLayout stacks two parts: a green gradient header that receives those values plus the
 * fragment and bottom-sheet callback, and below it a reward card that reads the view model itself.
 */
package com.meltemex.gnc2.ui.pro.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.ui.pro.ProViewModel
import com.meltemex.gnc2.ui.pro.common.AdaptiveHeaderSection
import com.meltemex.gnc2.ui.pro.common.GreenGradientBox
import com.sysabex.analytics.firebase.AnalyticsSender

@Composable
fun RewardScreen(
    viewModel: ProViewModel,
    fragment: Fragment,
    analyticsSender: AnalyticsSender,
    openBottomSheet: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, the default minimum state of
    // collectAsStateWithLifecycle.
    val monthName by viewModel.textOneFlow.collectAsStateWithLifecycle()
    val totalTarget by viewModel.countSixFlow.collectAsStateWithLifecycle()
    val totalCompleted by viewModel.countFiveFlow.collectAsStateWithLifecycle()
    val showRewardComponent by viewModel.flagTwoFlow.collectAsStateWithLifecycle()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // Both children must pass these references to constrainAs, or the layout cannot position
        // them.
        val (gradientBox, cardContent) = createRefs()

        // --- Upper Header Section ---
        GreenGradientBox(
            modifier = Modifier.constrainAs(gradientBox) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            // Arguments are positional, so their order must match the header's parameter order.
            AdaptiveHeaderSection(
                fragment,
                openBottomSheet,
                showRewardComponent,
                monthName,
                totalTarget,
                totalCompleted,
                viewModel
            )
        }

        // --- Lower Reward Card Section ---
        SysabexRewardCard(
            viewModel = viewModel,
            modifier = Modifier.constrainAs(cardContent) {
                // Anchoring to the header's bottom places the card directly below it, whatever
                // height the header takes.
                top.linkTo(gradientBox.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            analyticsSender,
        )
    }
}
