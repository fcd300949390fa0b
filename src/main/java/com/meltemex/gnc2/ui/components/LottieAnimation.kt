/*
 * Plays the splash Lottie animation from a raw resource, looping forever and cropping it to fill
 * its bounds.
 */
package com.meltemex.gnc2.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltemex.gnc2.R

@Composable
fun SplashAnimation() {
    // The composition loads asynchronously, so value stays null at first and nothing is drawn
    // until parsing finishes and recomposition supplies it.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash_animation))
    LottieAnimation(
        composition = composition.value,
        iterations = LottieConstants.IterateForever,
        renderMode = RenderMode.AUTOMATIC,
        contentScale = ContentScale.Crop
    )
}
