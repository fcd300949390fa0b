/*
 * Provides composable lambdas that show or hide the loader by calling ShowLoader, each getter
 * building a fresh lambda on every read.
 */
package com.meltemex.gnc2.ui.privileges

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

private val loadingDialogHidden: @Composable () -> Unit
    get() = {
        ShowLoader(false)
    }

private val loadingDialogShown: @Composable () -> Unit
    get() = {
        ShowLoader(true)
    }

private val loadingDialogHiddenAlt: @Composable () -> Unit
    get() = {
        ShowLoader(false)
    }
