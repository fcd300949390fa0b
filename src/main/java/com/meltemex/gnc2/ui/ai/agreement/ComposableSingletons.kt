/*
 * Keeps three fixed composable lambdas that each draw LoadingDialog, two with showLoading false
 * and one with true, so callers reuse the same lambda instances.
 */
package com.meltemex.gnc2.ui.ai.agreement

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.LoadingDialog

/**
 * Loading dialog lambdas used by the AI agreement fragment.
 */
object ComposableSingletons {

    object AiAgreementFragmentKt {
        val firstLoadingDialogPreview: @Composable () -> Unit = {
            LoadingDialog(showLoading = false)
        }

        val secondLoadingDialogPreview: @Composable () -> Unit = {
            LoadingDialog(showLoading = false)
        }

        /**
         * Only this lambda passes true to showLoading.
         */
        val visibleLoadingDialogPreview: @Composable () -> Unit = {
            LoadingDialog(showLoading = true)
        }
    }
}
