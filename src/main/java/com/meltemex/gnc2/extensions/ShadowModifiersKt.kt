/*
 * Provides two draw modifiers. innerShadow draws the content, then fills the shape with a color in
 * an offscreen layer and erases a shrunk, shifted, optionally blurred copy of it, which leaves a
 * colored rim inside the edges. outerShadowGlow paints a rectangle with a zero-offset shadow layer
 * behind the content.
 */
package com.meltemex.gnc2.extensions

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.innerShadow(
    shape: RoundedCornerShape,
    color: Color = Color.Black,
    blur: Dp = 4.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 2.dp,
    spread: Dp = 0.dp
) = this.drawWithContent {
    drawContent()
    val spreadPx = spread.toPx()
    val outline = shape.createOutline(size, layoutDirection, this)
    // Shape shrunk by the spread, cut out of the shadow layer
    val innerOutline = shape.createOutline(
        Size(
            (size.width - spreadPx * 2).coerceAtLeast(0f),
            (size.height - spreadPx * 2).coerceAtLeast(0f)
        ),
        layoutDirection,
        this
    )
    val paint = Paint()
    // The saved layer keeps the DST_OUT erase confined to the shadow pixels, so it does not cut
    // through the content drawn beneath.
    drawIntoCanvas { canvas ->
        canvas.saveLayer(size.toRect(), paint)
        paint.color = color
        canvas.drawOutline(outline, paint)
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        val blurPx = blur.toPx()
        if (blurPx > 0f) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        }
        // Under DST_OUT only the source alpha counts, so opaque black erases fully.
        paint.color = Color.Black
        // With spread 2 px and offsetX 2 px, the inner shape spans x from 4 to the full width, so
        // the rim is 4 px wide on the left and absent on the right.
        canvas.translate(spreadPx + offsetX.toPx(), spreadPx + offsetY.toPx())
        canvas.drawOutline(innerOutline, paint)
        canvas.restore()
    }
}

    fun Modifier.Companion.outerShadowGlow(color: Long, radius: Float): Modifier =
        this.drawWithContent {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                frameworkPaint.color = Color(color).toArgb()
                frameworkPaint.setShadowLayer(radius, 0f, 0f, Color(color).toArgb())
                canvas.drawRect(0f, 0f, size.width, size.height, paint)
            }
            drawContent()
        }
