/*
 * Collects the shared view model's popup flow, handing each value to a DialogStateCollector built
 * around the given nullable state.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.runtime.MutableState
import popup.PopupState

internal suspend fun PiksoGeneralFragment.collectPopupState(popupState: MutableState<PopupState?>) {
    sharedViewModel.popupDataFlow.collect(DialogStateCollector(popupState))
}
