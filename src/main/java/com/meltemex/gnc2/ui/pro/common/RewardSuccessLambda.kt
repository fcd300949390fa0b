/*
 * An empty composable slot; invoking it emits no UI.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.runtime.Composable

val rewardSuccessLambda: @Composable () -> Unit = { }
