package com.meltemex.gnc2.ui.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.doodle.DoodleBackground

/**
 * The profile screen draws only the doodle background, filling all available space.
 */
val profileScreenLambda: @Composable () -> Unit = {
    DoodleBackground(modifier = Modifier.fillMaxSize())
}
