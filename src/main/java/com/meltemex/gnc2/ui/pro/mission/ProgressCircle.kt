/*
 * Draws a circular progress indicator whose centre shows the progress text until the parsed
 * fraction reaches one, then a success icon instead. The string is parsed once for the completion
 * check, while the raw string still goes to BaseProgressCircle and is shown as text. The caller's
 * modifier gets a circular inner shadow before being passed on.
 */
package com.meltemex.gnc2.ui.pro.mission

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.innerShadow
import com.meltemex.gnc2.ui.pro.common.BaseProgressCircle
import com.meltemex.gnc2.ui.pro.common.parseProgressFraction
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfBold12

@Composable
fun ProgressCircle(
    progress: String,
    color: Color = Color.White,
    modifier: Modifier = Modifier
) {
    // Keyed on progress, so the string is parsed again only when it changes, not on every
    // recomposition.
    val progressFraction = remember(progress) { parseProgressFraction(progress) }
    // Uses >=, so any fraction of one or above counts as completed and hides the text.
    val isCompleted = progressFraction >= 1f
    
    BaseProgressCircle(
        progress = progress,
        modifier = modifier.innerShadow(
            shape = CircleShape,
            color = AppColors.progressShadow.copy(alpha = .25f),
            blur = 4.dp,
            offsetX = 0.dp,
            offsetY = (-4).dp
        ),
        color = color
    ) {
        if (isCompleted) {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_success),
                contentDescription = stringResource(R.string.task_completed),
                modifier = Modifier.fillMaxSize(),
                tint = Color.Unspecified
            )
        } else {
            Text(
                text = progress,
                color = AppColors.progressText,
                style = getGfBold12(MaterialTheme.typography)
            )
        }
    }
}
