/*
 * Builds an eight-sided card outline. The top-left and bottom-right corners are cut by 16dp, and
 * the other two corners by 32dp. The cut sizes are converted to pixels once, with the given
 * density.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun proCutCornerCardShape(density: Density): GenericShape {
    val smallCut = with(density) { 16.dp.toPx() }
    val largeCut = with(density) { 32.dp.toPx() }

    // Rectangle with diagonally cut corners of the two given sizes
    return GenericShape { size, _ ->
        moveTo(smallCut, 0f)
        // At density 2 on a card 200px wide, the cuts are 32px and 64px, so the top edge runs from
        // x=32 to x=136.
        lineTo(size.width - largeCut, 0f)
        lineTo(size.width, largeCut)
        lineTo(size.width, size.height - smallCut)
        lineTo(size.width - smallCut, size.height)
        lineTo(largeCut, size.height)
        lineTo(0f, size.height - largeCut)
        lineTo(0f, smallCut)
        close()
    }
}
