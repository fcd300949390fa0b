package com.meltemex.gnc2.ui.campaign

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Same loader content as hiddenLoadingDialogSecond, with the false flag; shownLoadingDialog passes true.
 */
internal val hiddenLoadingDialog: @Composable () -> Unit = {
    ShowLoader(false)
}

internal val shownLoadingDialog: @Composable () -> Unit = {
    ShowLoader(true)
}

internal val hiddenLoadingDialogSecond: @Composable () -> Unit = {
    ShowLoader(false)
}
