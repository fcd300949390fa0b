/*
 * Traces a closed outline with rounded top-left, top-right and bottom-left corners and a straight
 * diagonal cut at the bottom-right. It is usable wherever a callback taking a path, size and
 * layout direction is expected.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class ProCutCornerPathLambda(
    private val radiusPx: Float,
    private val cutSizePx: Float
) : (Path, Size, LayoutDirection) -> Unit {

    override fun invoke(path: Path, size: Size, direction: LayoutDirection) {
        path.apply {
            // Each rounded corner is a quadratic curve with the box corner as its control point.
            // For example, with radius 8 on a 100-wide box, the top edge runs from x 8 to x 92.
            moveTo(radiusPx, 0f)
            lineTo(size.width - radiusPx, 0f)
            quadraticTo(size.width, 0f, size.width, radiusPx)
            lineTo(size.width, size.height - cutSizePx)
            lineTo(size.width - cutSizePx, size.height)
            lineTo(radiusPx, size.height)
            quadraticTo(0f, size.height, 0f, size.height - radiusPx)
            lineTo(0f, radiusPx)
            quadraticTo(0f, 0f, radiusPx, 0f)
            close()
        }
    }
}
