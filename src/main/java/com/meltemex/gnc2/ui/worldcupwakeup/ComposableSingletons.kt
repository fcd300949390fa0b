/*
 * Holds three shared composable lambdas that each call ShowLoader with a fixed flag: true in the
 * visible one, false in the other two.
 */
package com.meltemex.gnc2.ui.worldcupwakeup

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

internal val loadingDialogVisibleLambda: @Composable () -> Unit = {
    ShowLoader(true)
}

internal val loadingDialogHiddenLambda: @Composable () -> Unit = {
    ShowLoader(false)
}

/**
 * Passes false, the same as the hidden lambda.
 */
internal val loadingDialogDefaultLambda: @Composable () -> Unit = {
    ShowLoader(false)
}
