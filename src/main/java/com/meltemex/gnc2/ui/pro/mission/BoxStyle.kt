/*
 * Holds a box's background color, rounded shape, width and height as one value.
 */
package com.meltemex.gnc2.ui.pro.mission

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class BoxStyle(
    val backgroundColor: Color,
    val shape: RoundedCornerShape,
    val width: Dp,
    val height: Dp
)
