package com.meltemex.gnc2.ui.invoice

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

// Loading dialog in its hidden state.
internal val loadingDialogLambda1: @Composable () -> Unit = {
    ShowLoader(isShowing = false)
}

// Loading dialog in its hidden state.
internal val loadingDialogLambda2: @Composable () -> Unit = {
    ShowLoader(isShowing = false)
}

// Loading dialog in its visible state.
internal val loadingDialogShownLambda: @Composable () -> Unit = {
    ShowLoader(isShowing = true)
}
