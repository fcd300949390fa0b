/*
 * Text-change callback that stores text in codeState only when its length is at most
 * maxInputLength; longer input is ignored, so the previous value stays.
 */
package com.meltemex.gnc2.ui.referral.redeem

import androidx.compose.runtime.MutableState

class ReferralRedeemCodeInput(
    private val maxInputLength: Int,
    private val codeState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if ((text.length <= maxInputLength)) codeState.value = text
    }
}
