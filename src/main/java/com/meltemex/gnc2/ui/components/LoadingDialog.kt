package com.meltemex.gnc2.ui.components

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/** The full-screen loader dialog (ui.dialog.ShowLoader) under the name the pro screen calls. */
@Composable
fun LoadingDialog(isVisible: Boolean) {
    ShowLoader(isVisible)
}
