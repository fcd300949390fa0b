package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

/**
 * Top-level vals are built once, so each lambda keeps one instance across recompositions. The
 * numbered copies behave the same and differ only in the true or false passed to ShowLoader.
 */
val loadingDialogHidden: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden2: @Composable () -> Unit = { ShowLoader(false) }

val confettiPopup: @Composable () -> Unit = { CrackPopConfetti() }

val loadingDialogHidden3: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown2: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden4: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogHidden5: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown3: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden6: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogHidden7: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogShown4: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogHidden8: @Composable () -> Unit = { ShowLoader(false) }
