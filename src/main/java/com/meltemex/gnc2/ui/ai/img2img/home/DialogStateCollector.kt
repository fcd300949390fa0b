/*
 * Flow collector that copies each emitted popup state, null included, into a Compose MutableState,
 * so its readers recompose and show or hide the popup.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupState

class DialogStateCollector(
    private val state: MutableState<PopupState?>
) :
    FlowCollector<PopupState?> {
    override suspend fun emit(value: PopupState?) {
        state.value = value
    }
}
