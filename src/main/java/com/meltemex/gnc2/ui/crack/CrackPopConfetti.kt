/*
 * Draws the same dot pattern on every frame, because each dot's position, size and colour come
 * only from its index. Nothing here is random or remembered.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** Confetti over the extra crack: coloured dots scattered across the top of the screen. */
@Composable
fun CrackPopConfetti() {
    val colors = listOf(Color(0xFFFFC900), Color(0xFF0084E1), Color(0xFFE4004B), Color(0xFF00A650))
    Canvas(modifier = Modifier.fillMaxSize()) {
        for (i in 0 until 24) {
            // Each coordinate is a percentage taken from its index. For i = 3, (3*37)%100 = 11, so
            // x is at 11% of the width. For y, (3*53)%100 = 59, so y is at 59% of the top 40% of
            // the height.
            val x = size.width * ((i * 37) % 100) / 100f
            val y = size.height * 0.4f * ((i * 53) % 100) / 100f
            // The radius cycles through 6, 9 and 12 with i % 3, and the colour cycles through the
            // four list entries.
            drawCircle(colors[i % colors.size], radius = 6f + (i % 3) * 3f, center = Offset(x, y))
        }
    }
}
