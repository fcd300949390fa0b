package com.meltemex.gnc2.ui.invoice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.doodle.DoodleBackground

// Card content that fills the card with the doodle background.
internal val doodleLambda: @Composable ColumnScope.() -> Unit = {
    DoodleBackground(modifier = Modifier.fillMaxSize())
}
