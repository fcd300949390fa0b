/*
 * Defines nine composable lambdas, and each one renders ShowLoader with a fixed boolean argument.
 * The second, fifth and eighth lambdas pass true, and the other six pass false.
 */
package com.meltemex.gnc2.ui.referral

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

val loadingDialogLambda1: @Composable () -> Unit = { ShowLoader(false) }

/**
 * From here the true value comes back every third lambda (2, 5, 8); nothing else differs between
 * the nine.
 */
val loadingDialogLambda2: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogLambda3: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogLambda4: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogLambda5: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogLambda6: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogLambda7: @Composable () -> Unit = { ShowLoader(false) }

val loadingDialogLambda8: @Composable () -> Unit = { ShowLoader(true) }

val loadingDialogLambda9: @Composable () -> Unit = { ShowLoader(false) }
