/*
 * Builds the app's Material theme from the theme colors held by MainViewModel and wraps the
 * content in it. The first entry marked selected decides between dark and light colors, supplies
 * the background and recolors the system bars. With no such entry, a fixed light scheme is used
 * and the bars are left as they are. Spacing and elevation locals are provided around
 * MaterialTheme, so content can read them alongside colors, typography and shapes.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.meltemex.gnc2.MainViewModel

/**
 * Only the top corners are rounded, by 20dp each, and the bottom corners are square.
 */
val appShape = RoundedCornerShape(
    topStart = 20.dp,
    topEnd = 20.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)

@Composable
fun AppTheme(
    content: @Composable () -> Unit,
    mainViewModel: MainViewModel
) {
    val systemUiController = rememberSystemUiController()
    // Use the selected theme's colors if one is selected, otherwise the default light scheme
    val scheme = mainViewModel.themeColors?.find { it.isSelected }?.run {
        // This runs on every composition in which a selected entry exists, not only the first one.
        systemUiController.setSystemBarsColor(
            color = backgroundColor
        )
        if (isDarkTheme) {
            darkColorScheme(
                primary = AppColors.darkPrimary,
                primaryContainer = AppColors.accentContainer,
                onPrimaryContainer = AppColors.darkOnPrimaryContainer,
                secondary = AppColors.darkPrimary,
                background = backgroundColor,
                onBackground = Color.White
            )
        } else {
            systemUiController.setSystemBarsColor(
                color = backgroundColor
            )
            lightColorScheme(
                primary = AppColors.lightPrimary,
                primaryContainer = AppColors.lightPrimaryContainer,
                onPrimaryContainer = AppColors.accentContainer,
                secondary = Color.White,
                background = backgroundColor,
                onBackground = onBackground
            )
        }
    } ?: run {
        // Used when themeColors is null or nothing is selected; here the background takes the
        // primary color.
        lightColorScheme(
            primary = AppColors.lightPrimary,
            primaryContainer = AppColors.lightPrimaryContainer,
            onPrimaryContainer = AppColors.accentContainer,
            secondary = Color.White,
            background = AppColors.lightPrimary,
            onBackground = AppColors.lightOnBackground
        )
    }
    // Fresh AppSpacing and AppElevation instances are supplied on each composition, overriding the
    // defaults from compositionLocalOf.
    CompositionLocalProvider(
        LocalSpacing provides AppSpacing(),
        LocalElevation provides AppElevation()
    ) {
        MaterialTheme(
            colorScheme = scheme,
            typography = defaultTypography,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}
