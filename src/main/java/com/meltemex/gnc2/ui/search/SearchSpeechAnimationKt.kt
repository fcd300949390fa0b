/*
 * Composable lambda that plays the raw speech animation resource with Lottie, centered in a box
 * that fills the available space.
 */
package com.meltemex.gnc2.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltemex.gnc2.R

val speechAnimationLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The composition value stays null until the raw resource loads; the animation then covers
        // half of each box dimension and loops without end.
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.gnc_speech_animation)).value,
            modifier = Modifier.fillMaxSize(0.5f),
            iterations = LottieConstants.IterateForever
        )
    }
}
