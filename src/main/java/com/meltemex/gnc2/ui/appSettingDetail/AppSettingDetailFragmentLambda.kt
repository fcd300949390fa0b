package com.meltemex.gnc2.ui.appSettingDetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

// Fully transparent, full-size placeholder box.
val fragmentLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(0.0f),
        contentAlignment = Alignment.TopStart
    ) {
    }
}

/** The cover laid over a settings detail page while the app restarts: the placeholder box above. */
@Composable
fun AppSettingsCover() = fragmentLambda()
