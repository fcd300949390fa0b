/*
 * Wraps the swipeButton extension as a composable and passes all of its arguments, in order, to
 * the given ConstraintLayoutScope.
 */
package com.meltemex.gnc2.ui.referral.button

import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.meltemex.gnc2.ui.referral.ReferralViewModel

/**
 * The opt-in is needed because SwipeableState belongs to the experimental material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun referralSwipeButtonRecompose(
    scope: ConstraintLayoutScope,
    buttonPadding: Int,
    swipeableState: SwipeableState<Int>,
    button: ConstrainedLayoutReference,
    reachedEnd: Boolean,
    offerCode: String?,
    view: View?,
    viewModel: ReferralViewModel,
) {
    // This adds no state or logic of its own.
    scope.swipeButton(buttonPadding, swipeableState, button, reachedEnd, offerCode, view, viewModel)
}
