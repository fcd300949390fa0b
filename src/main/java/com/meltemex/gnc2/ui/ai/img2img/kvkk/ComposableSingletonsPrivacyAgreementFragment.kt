/*
 * Holds three fixed composable lambdas that each show LoadingDialog, the first two with loading
 * off and the third with it on, for reuse as shared instances.
 */
package com.meltemex.gnc2.ui.ai.img2img.kvkk

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.LoadingDialog

@Suppress("ClassName", "PropertyName")
internal object `ComposableSingletons$PrivacyAgreementFragmentKt` {
  val `lambda-1`: @Composable () -> Unit = { LoadingDialog(isLoading = false) }

  val `lambda-2`: @Composable () -> Unit = { LoadingDialog(isLoading = false) }

  val `lambda-3`: @Composable () -> Unit = { LoadingDialog(isLoading = true) }}
