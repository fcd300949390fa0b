/*
 * Holds a composable lambda that only renders the splash animation.
 */
package com.meltemex.gnc2.ui.splash

import androidx.compose.runtime.Composable
import com.meltemex.gnc2.ui.components.SplashAnimation

val composableLambda: @Composable () -> Unit =
    { SplashAnimation() }
