package com.meltemex.gnc2.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Elevation steps double from 4dp; default is 0dp, which means flat. The named steps are the ones
 * screens ask for by purpose.
 */
data class AppElevation(
    val default: Dp = 0.dp,
    val lower: Dp = 4.dp,
    val medium: Dp = 8.dp,
    val higher: Dp = 16.dp,
    val defaultElevation: Dp = 4.dp,
    val card: Dp = 4.dp,
    val cardElevation: Dp = 8.dp,
    val elevation: Dp = 8.dp,
    val homeButton: Dp = 8.dp,
    val cornerRadius: Dp = 16.dp,
)
