/*
 * Stored composable lambdas that call LoadingDialog, with false in two of them and true in one.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.LoadingDialog

val hiddenLoadingDialog: @Composable () -> Unit = {
    LoadingDialog(false)
}
val shownLoadingDialog: @Composable () -> Unit = {
    LoadingDialog(true)
}
val hiddenLoadingDialogAlt: @Composable () -> Unit = {
    LoadingDialog(false)
}
