/*
 * Runs the popup's secondaryButtonAction if present, then always clears popupData, so the popup
 * closes even without that action.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import popup.PopupState

class PopupSecondaryAction(
    private val data: PopupState,
    private val fragment: PiksoGeneralFragment
) : () -> Unit {
    override fun invoke() {
        data.secondaryButtonAction?.invoke()
        fragment.sharedViewModel.popupData.value = null
    }
}
