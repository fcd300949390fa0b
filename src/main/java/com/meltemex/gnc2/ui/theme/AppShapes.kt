/*
 * Defines the theme's Material 3 shape set, kept in one object so every screen reads the same
 * shapes.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object AppShapes {
    /**
     * RoundedCornerShape(50) takes a percent, so small shapes get fully round ends, while large
     * cuts only its two start-side corners.
     */
    val shapes = Shapes(
        small = RoundedCornerShape(50),
        medium = RoundedCornerShape(0f),
        large = CutCornerShape(topStart = 16.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 16.dp),
        extraLarge = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
    )
}
