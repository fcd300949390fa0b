/*
 * Acts as a callback: clears the current focus without forcing it, then hands focus to the given
 * requester.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class ReferralRedeemClearFocus(
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus(force = false)
        focusRequester.requestFocus()
    }
}
