/*
 * Flips a Compose Boolean state, so any composable reading it, such as the row's Switch,
 * recomposes.
 */
package com.meltemex.gnc2.ui.appSettingList

import androidx.compose.runtime.MutableState

class AppSettingToggleSounds(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
