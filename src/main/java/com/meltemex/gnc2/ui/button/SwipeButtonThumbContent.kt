/*
 * Hands every argument, unchanged, to SwipeButton inside a ConstraintLayoutScope, so the caller's
 * button reference sets where the thumb sits.
 */
package com.meltemex.gnc2.ui.button

import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The opt-in is required because SwipeableState comes from Material's experimental swipe API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ConstraintLayoutScope.SwipeButtonThumbContent(
    buttonPadding: Int,
    swipeableState: SwipeableState<Int>,
    button: ConstrainedLayoutReference,
    reachedEnd: Boolean,
    offerCode: String?,
    view: View,
    squareSize: Dp
) {
    SwipeButton(
        buttonPadding = buttonPadding,
        swipeableState = swipeableState,
        button = button,
        reachedEnd = reachedEnd,
        offerCode = offerCode,
        view = view,
        squareSize = squareSize
    )
}
