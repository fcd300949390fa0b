/*
 * Fills a Compose canvas with a bitmap repeated on both axes by drawing through the platform
 * canvas with a shader-backed paint; Doodle forwards its modifier unchanged to DoodleBackground.
 */
package com.meltemex.gnc2.ui.doodle

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.imageResource
import com.meltemex.gnc2.R

@Composable
fun DoodleBackground(
    modifier: Modifier = Modifier,
) {
    val image = ImageBitmap.imageResource(R.drawable.bg_doodle)
    // The canvas gets its size only from the caller's modifier, so one without a size shows
    // nothing.
    Canvas(Modifier.then(modifier)) {
        val nativeCanvas = drawContext.canvas.nativeCanvas
        // Tile the doodle pattern over the whole canvas
        val nativePaint = Paint().asFrameworkPaint().apply {
            isAntiAlias = true
        }
        nativePaint.shader = ImageShader(image, TileMode.Repeated, TileMode.Repeated)
        // drawPaint fills the whole clip region, with the shader supplying the tiled pixels.
        nativeCanvas.drawPaint(nativePaint)
        nativePaint.apply { reset() }
    }
}

/** The doodle background under the name the AI screens call it by. */
@Composable
fun Doodle(modifier: Modifier = Modifier) {
    DoodleBackground(modifier)
}
