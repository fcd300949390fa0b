package com.meltemex.gnc2.ui.search

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Each lambda differs only in the showDialog flag it passes. The Alt lambdas behave exactly like
 * their counterparts without Alt.
 */
val loadingDialogHiddenLambda: @Composable () -> Unit = {
    ShowLoader(showDialog = false)
}

val loadingDialogShownLambda: @Composable () -> Unit = {
    ShowLoader(showDialog = true)
}

val loadingDialogHiddenLambdaAlt: @Composable () -> Unit = {
    ShowLoader(showDialog = false)
}

val speechAnimationShownLambda: @Composable () -> Unit = {
    SearchSpeechAnimation(showDialog = true)
}

val speechAnimationShownLambdaAlt: @Composable () -> Unit = {
    SearchSpeechAnimation(showDialog = true)
}

val speechAnimationHiddenLambda: @Composable () -> Unit = {
    SearchSpeechAnimation(showDialog = false)
}

val speechAnimationHiddenLambdaAlt: @Composable () -> Unit = {
    SearchSpeechAnimation(showDialog = false)
}
