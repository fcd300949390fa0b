/*
 * Stored composable lambdas that each call ShowLoader or SearchSpeechAnimation with a fixed flag,
 * so callers can pass a ready-made content block instead of building one.
 */
package com.meltemex.gnc2.ui.search

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

val loadingDialogHiddenLambda: @Composable () -> Unit = {
    ShowLoader(showDialog = false)
}

val loadingDialogShownLambda: @Composable () -> Unit = {
    ShowLoader(showDialog = true)
}

/**
 * Same content as loadingDialogHiddenLambda; each Alt lambda repeats the call of its partner
 * without the suffix.
 */
val loadingDialogHiddenLambdaAlt: @Composable () -> Unit = {
    ShowLoader(showDialog = false)
}

val speechAnimationShownLambda: @Composable () -> Unit = {
    SearchSpeechAnimation(isSpeeching = true)
}

val speechAnimationShownLambdaAlt: @Composable () -> Unit = {
    SearchSpeechAnimation(isSpeeching = true)
}

val speechAnimationHiddenLambda: @Composable () -> Unit = {
    SearchSpeechAnimation(isSpeeching = false)
}

val speechAnimationHiddenLambdaAlt: @Composable () -> Unit = {
    SearchSpeechAnimation(isSpeeching = false)
}
