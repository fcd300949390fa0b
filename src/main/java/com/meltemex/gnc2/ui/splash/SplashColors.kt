package com.meltemex.gnc2.ui.splash

import androidx.compose.ui.graphics.Color
import com.meltemex.gnc2.ui.theme.AppColors

/** The colours of the splash screen: the background and its two corner cards. */
data class SplashColors(
    val backgroundColor: Color = AppColors.defaultBackgroundColor,
    val primaryCardColor: Color = AppColors.primary,
    val secondaryCardColor: Color = Color(0xFF212121),
)
