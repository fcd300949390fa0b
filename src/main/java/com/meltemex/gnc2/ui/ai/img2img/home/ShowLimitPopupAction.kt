/*
 * Wraps onShowLimitPopup as a no-argument action that only forwards the call.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

internal class ShowLimitPopupAction(
    private val onShowLimitPopup: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onShowLimitPopup.invoke()
    }
}
