package com.meltemex.gnc2.ui.campaign

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Same loader content as lambda-3, with the false flag; lambda-2 passes true.
 */
internal val `lambda-1`: @Composable () -> Unit = {
    ShowLoader(false)
}

internal val `lambda-2`: @Composable () -> Unit = {
    ShowLoader(true)
}

internal val `lambda-3`: @Composable () -> Unit = {
    ShowLoader(false)
}
