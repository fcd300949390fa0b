/*
 * Stores a modifier and a title, and when invoked draws them through AppSettingTitle.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AppSettingTitleRestart(
    private val modifier: Modifier,
    private val title: String
) {
    @Composable
    operator fun invoke() {
        AppSettingTitle(modifier = modifier, text = title)
    }
}
