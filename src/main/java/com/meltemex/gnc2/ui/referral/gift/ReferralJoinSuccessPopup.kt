/*
 * Renders the popup returned in a successful referral code join response through ShowPopup,
 * invoked like a function.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.UseReferralCodeDto

class ReferralJoinSuccessPopup(
    private val fragment: ReferralGiftFragment,
    private val state : ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>
    ) {
    @Composable
    operator fun invoke() {
        // The cast throws for non-success states, while a missing body or data yields a null
        // popupDto instead.
        ShowPopup(
            fragment = fragment,
            popupDto = (state as ApiState.Success).body?.data?.popupDto,
            showPopup = mutableStateOf(true),
        )
    }
}
