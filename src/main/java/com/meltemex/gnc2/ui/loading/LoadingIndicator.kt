/*
 * Shows a looping Lottie loading animation while a boolean state holds true, and otherwise draws
 * nothing. The overload that takes a nullable state falls back to its own remembered false state,
 * so passing null keeps the indicator hidden. LoadingDialog adds no logic and only forwards its
 * flag to ShowLoader.
 */
package com.meltemex.gnc2.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.dialog.ShowLoader

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, showLoadingState: MutableState<Boolean>) {

    // The composition is requested before the visibility check, so it stays cached in composition
    // while the indicator is hidden and shown again.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_loading))
    if (showLoadingState.value)
        Box(modifier, Alignment.Center) {
            // Passing Int.MAX_VALUE as iterations keeps the animation repeating for as long as it
            // is on screen.
            LottieAnimation(
                composition = composition.value,
                Modifier.size(64.dp),
                iterations = Int.MAX_VALUE
            )
        }
}

/** LoadingIndicator with the shown state named show, as the profile screen names it. */
@Composable
@JvmName("LoadingIndicatorShown")
fun LoadingIndicator(modifier: Modifier = Modifier, show: MutableState<Boolean>?) {
    // Nothing sets this state to true, so a null show draws nothing; remember keeps the same state
    // object across recompositions.
    val hidden = remember { mutableStateOf(false) }
    LoadingIndicator(modifier = modifier, showLoadingState = show ?: hidden)
}

/** The full-screen loader dialog (ui.dialog.ShowLoader) under the name the AI onboarding calls. */
@Composable
fun LoadingDialog(isLoading: Boolean) {
    ShowLoader(isLoading)
}
