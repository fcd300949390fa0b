/*
 * Draws an inset shadow as a drawWithContent lambda. After the content is drawn, it fills the
 * shape in the shadow colour on an offscreen layer bounded to the content rect. It then erases an
 * offset and optionally blurred copy of the same outline with DST_OUT. The rim that is not erased
 * inside the bounds forms the shadow.
 */
package com.meltemex.gnc2.extensions

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class InnerShadowDrawLambda(
    private val spread: Dp,
    shape: RoundedCornerShape,
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val color: Color,
    private val blur: Dp,
) : (ContentDrawScope) -> Unit {
    private val shape: Shape = shape

    override fun invoke(drawWithContent: ContentDrawScope) {
        with(drawWithContent) {
            drawContent()
            // The outline starts at the origin, so spread only extends the right and bottom edges;
            // for example, 100x50 px with 8 px of spread gives 108x58 px.
            val shadowSize = Size(
                size.width + spread.toPx(),
                size.height + spread.toPx()
            )
            val shadowOutline = shape.createOutline(shadowSize, layoutDirection, this)
            drawContext.canvas.apply {
                val shadowPaint = Paint().apply { this.color = this@InnerShadowDrawLambda.color }
                // The separate layer makes DST_OUT erase only the shadow fill, never the content
                // already drawn beneath it.
                saveLayer(size.toRect(), shadowPaint)
                drawOutline(shadowOutline, shadowPaint)

                // The offset outline is cut out of the filled layer, leaving only the shadow edge
                shadowPaint.asFrameworkPaint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    // With zero blur, no mask filter is set, and the erased edge stays hard.
                    if (blur.toPx() > 0f) {
                        maskFilter =
                            BlurMaskFilter(
                                blur.toPx(),
                                BlurMaskFilter.Blur.NORMAL
                            )
                    }
                }

                // DST_OUT uses only the source alpha, so opaque white removes the fill completely
                // wherever the outline lands.
                shadowPaint.color = Color.White
                translate(offsetX.toPx(), offsetY.toPx())

                drawOutline(shadowOutline, shadowPaint)
                restore()
            }
        }
    }
}
