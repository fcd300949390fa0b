/*
 * Keyboard-action callback that hides the soft keyboard through the fragment's activity and then
 * calls freeFocus on the requester. If the fragment has no activity, the keyboard step is skipped
 * but freeFocus still runs.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.extensions.hideKeyboard

class ReferralRedeemImeAction(
    private val fragment: Fragment,
    private val focusRequester: FocusRequester,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        fragment.activity?.hideKeyboard()
        focusRequester.freeFocus()
    }
}
