/*
 * Sets the app-wide night mode from the stored theme colour, blocking the calling thread until the
 * settings flow emits its first value.
 */
package com.meltemex.gnc2.extensions

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.Color
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

fun setTheme(appSettings: AppSettings) {
    runBlocking {
        val savedThemeColorName =
            appSettings.themeColor.first()

        val savedThemeColor = Color(0xFF121212).value
        // Dark only when the stored name equals this colour's packed ULong value as a string; any
        // other value selects light.
        val isSavedThemeColorDark = (savedThemeColor.toString() == savedThemeColorName)

        val mode =
            if (isSavedThemeColorDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
