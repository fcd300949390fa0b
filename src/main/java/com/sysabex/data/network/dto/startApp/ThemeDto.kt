/*
 * Holds a list of light themes and one dark theme, both nullable.
 */
package com.sysabex.data.network.dto.startApp

data class ThemeDto(
    val lightThemeList: List<LightThemeDto>? = null,
    val darkTheme: DarkThemeDto? = null
)
