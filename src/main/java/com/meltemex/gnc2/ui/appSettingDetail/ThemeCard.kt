/*
 * Holds a background color, a foreground color and a dark-theme flag; isSelected is the only field
 * that can change after construction.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import androidx.compose.ui.graphics.Color
import com.meltemex.gnc2.ui.theme.AppColors

data class ThemeCard(
    val backgroundColor: Color = AppColors.background,
    val onBackground: Color = Color.Black,
    var isSelected: Boolean = false,
    val isDarkTheme: Boolean = false
)
