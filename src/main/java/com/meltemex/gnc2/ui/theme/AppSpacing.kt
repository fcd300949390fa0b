package com.meltemex.gnc2.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale in dp, listed smallest to largest; every step has a default, so callers can
 * override single steps with named arguments or copy().
 */
data class AppSpacing(
    val default: Dp = 0.dp,
    val tiny: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val extraSmall6: Dp = 6.dp,
    val small: Dp = 8.dp,
    val tinyMedium: Dp = 10.dp,
    val semiMedium: Dp = 12.dp,
    val medium: Dp = 16.dp,
    val medium20: Dp = 20.dp,
    val large: Dp = 24.dp,
    val large30: Dp = 30.dp,
    val extraLarge: Dp = 32.dp,
    val extraLarge36: Dp = 36.dp,
    val extraLarge40: Dp = 40.dp,
    val extraLarge44: Dp = 44.dp,
    val huge: Dp = 48.dp,
    val huge60: Dp = 60.dp,
    val huge80: Dp = 80.dp,
    val huge100: Dp = 100.dp,
)
