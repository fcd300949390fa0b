/*
 * Holds two composable lambdas that call ShowWebLoader with true or false, so that loader can be
 * shown or hidden.
 */
package com.meltemex.gnc2.ui.webview

import com.meltemex.gnc2.ui.dialog.ShowWebLoader

internal val loadingDialogShownLambda: @androidx.compose.runtime.Composable () -> Unit = {
    ShowWebLoader(true)
}

internal val loadingDialogHiddenLambda: @androidx.compose.runtime.Composable () -> Unit = {
    ShowWebLoader(false)
}
