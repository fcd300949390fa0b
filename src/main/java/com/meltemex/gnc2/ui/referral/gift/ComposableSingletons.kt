/*
 * Six composable lambdas, each calling ShowLoader with a fixed flag (four pass false, two pass
 * true), are each created once in this object, so every reference to one shares a single instance.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.dialog.ShowLoader

object ComposableSingletons {
    /**
     * Lambdas with identical bodies are still distinct objects, so identity comparison tells them
     * apart.
     */
    val firstHiddenLoader: @Composable() () -> Unit = {
        ShowLoader(false)
    }
    val firstVisibleLoader: @Composable() () -> Unit = {
        ShowLoader(true)
    }
    val secondHiddenLoader: @Composable() () -> Unit = {
        ShowLoader(false)
    }
    val thirdHiddenLoader: @Composable() () -> Unit = {
        ShowLoader(false)
    }
    val secondVisibleLoader: @Composable() () -> Unit = {
        ShowLoader(true)
    }
    val fourthHiddenLoader: @Composable() () -> Unit = {
        ShowLoader(false)
    }
}
