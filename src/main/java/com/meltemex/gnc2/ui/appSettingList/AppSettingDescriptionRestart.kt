/*
 * Stores a modifier and a description, and when invoked draws them through AppSettingDescription.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AppSettingDescriptionRestart(
    private val modifier: Modifier,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        AppSettingDescription(modifier = modifier, description = description)
    }
}
