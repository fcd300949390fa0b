package com.meltemex.gnc2.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation steps double from 4dp; default is 0dp, which means flat.
 */
data class AppElevation(
    val default: Dp = 0.dp,
    val lower: Dp = 4.dp,
    val medium: Dp = 8.dp,
    val higher: Dp = 16.dp
)
