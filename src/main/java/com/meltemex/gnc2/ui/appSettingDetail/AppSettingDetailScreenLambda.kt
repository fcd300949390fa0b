/*
 * Supplies a composable lambda with a ColumnScope receiver that fills all the space it is given
 * with the DoodleBackground.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.ui.doodle.DoodleBackground

val screenLambda: @Composable ColumnScope.() -> Unit = {
    DoodleBackground(
        modifier = Modifier
            .fillMaxSize()
    )
}
