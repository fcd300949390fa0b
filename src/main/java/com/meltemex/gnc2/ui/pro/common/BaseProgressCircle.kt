/*
 * Draws a circular badge filled from the bottom to a level taken from a "current/total" string,
 * with a wavy top edge, and centers caller content over it. The string is parsed into a fraction,
 * and that fraction sets the fill height on a Canvas drawn beneath the content.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.theme.AppColors

@Composable
fun BaseProgressCircle(
    progress: String, // "150/250" gibi bir değer
    modifier: Modifier = Modifier,
    circleSize: Dp = 40.dp,
    color: Color=AppColors.ProgressTrack,
    content: @Composable () -> Unit
) {

    // Keyed on the string, so parsing reruns only when the progress text changes.
    val progressFraction = remember(progress) { parseProgressFraction(progress) }

    Box(
        modifier = modifier.size(circleSize).clip(CircleShape)     .background(color),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val width = size.width
            val height = size.height

            // Y of the fill surface, measured from the top; "150/250" gives 0.6, so on a 100px
            // circle the wave sits at y=40.
            val progressHeight = height * (1 - progressFraction)

            val path = Path().apply {
                moveTo(0f, progressHeight)

                // Offset in pixels, not dp; each cubic spans half the width with control points
                // above then below the level, giving one crest and one trough per half.
                val wave = 10f
                cubicTo(
                    x1 = width * 0.2f, y1 = progressHeight - wave,
                    x2 = width * 0.3f, y2 = progressHeight + wave,
                    x3 = width * 0.5f, y3 = progressHeight
                )
                cubicTo(
                    x1 = width * 0.7f, y1 = progressHeight - wave,
                    x2 = width * 0.8f, y2 = progressHeight + wave,
                    x3 = width, y3 = progressHeight
                )

                // Runs down the right edge and along the bottom so the filled region is everything
                // under the wave.
                lineTo(width, height)
                lineTo(0f, height)
                close()
            }
            drawPath(
                path = path,
                color = AppColors.ProgressFill
            )
        }

        // Placed after the Canvas so it draws over the fill.
        content()
    }
}

fun parseProgressFraction(progressString: String): Float {
    val parts = progressString.split("/")
    // Input without exactly one slash, non-numeric parts or a zero total all yield 0f, an empty
    // circle.
    if (parts.size != 2) return 0f

    val current = parts[0].toFloatOrNull() ?: return 0f
    val total = parts[1].toFloatOrNull() ?: return 0f

    if (total == 0f) return 0f

    // Not clamped: "300/250" returns 1.2, which puts the wave above the top.
    return current / total
}
