/*
 * Defines composable content that fills all available space with a DoodleBackground and draws
 * nothing else.
 */
package com.meltemex.gnc2.ui.notification

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.doodle.DoodleBackground

val notificationFragmentLambda: @Composable () -> Unit = @Composable {
        DoodleBackground(modifier = Modifier.fillMaxSize())
    }
