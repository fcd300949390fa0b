/*
 * Holds fixed composable lambdas that render ShowLoader hidden or shown, ready to pass as content.
 */
package com.meltemex.gnc2.ui.balance

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

val hiddenLoaderContent: @Composable () -> Unit = {
  ShowLoader(false)
}

val secondHiddenLoaderContent: @Composable () -> Unit = {
  ShowLoader(false)
}

val visibleLoaderContent: @Composable () -> Unit = {
  ShowLoader(true)
}
