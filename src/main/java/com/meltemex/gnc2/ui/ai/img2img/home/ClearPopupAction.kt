/*
 * Callback that hides the shared popup by setting popupData to null.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

class ClearPopupAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        fragment.sharedViewModel.popupData.value = null
    }
}
