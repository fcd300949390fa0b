/*
 * Runs the popup's own buttonAction if it has one, then always clears popupData, so the popup
 * closes even when buttonAction is null.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import popup.PopupState

class PopupButtonAction(
    private val data: PopupState,
    private val fragment: PiksoGeneralFragment
) : () -> Unit {
    override fun invoke() {
        data.buttonAction?.invoke()
        fragment.sharedViewModel.popupData.value = null
    }
}
