/*
 * Draws a faint blurred glow behind a composable and then the content itself. The glow is a
 * rounded rectangle the size of the content, with a fixed 36 dp corner radius. It uses the given
 * colour at alpha 0.1 and a normal blur of blurRadius.
 */
package com.meltemex.gnc2.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class OuterShadowGlowDrawLambda(
    private val color: Color,
    private val blurRadius: Dp,
) : (ContentDrawScope) -> Unit {
    private val alpha: Float = 0.1f

    override fun invoke(drawWithContent: ContentDrawScope) {
        val paint = Paint().apply {
            // copy replaces the colour's own alpha, so even a half-transparent colour glows at
            // 0.1.
            this.color = this@OuterShadowGlowDrawLambda.color.copy(alpha = this@OuterShadowGlowDrawLambda.alpha)
        }
        paint.asFrameworkPaint().maskFilter =
            BlurMaskFilter(
                with(drawWithContent) { blurRadius.toPx() },
                BlurMaskFilter.Blur.NORMAL
            )
        val radius = with(drawWithContent) { 36.dp.toPx() }

        val rectPaintCanvas = drawWithContent.drawContext.canvas
        val rectDrawContext = drawWithContent.drawContext
        rectDrawContext.canvas.save()
        rectPaintCanvas.drawRoundRect(
            0f,
            0f,
            drawWithContent.size.width,
            drawWithContent.size.height,
            radius,
            radius,
            paint
        )
        rectDrawContext.canvas.restore()
        // The content is drawn after the glow so that it sits on top.
        drawWithContent.drawContent()
    }
}
