/*
 * Reads the crack id when invoked and composes the buy-package popup for it in the fragment's
 * popup container.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.MutableState

/**
 * Opens the "buy package" popup over the compose popup container.
 */
class BuyPackagePopupOpenerAlt(
    private val fragment: CrackFragment,
    private val crackUniqueId: MutableState<String>
) : () -> Unit {
    override fun invoke() {
            // Held as a plain value, so later changes to the state do not reach the open popup.
            val paidCrackId = crackUniqueId.value
            fragment.binding?.composePopup?.let { containerView ->
                fragment.bindCompose(containerView) {
                    CrackFragmentBuyPackagePopupContent(fragment, paidCrackId)()
                }
            }
    }
}
