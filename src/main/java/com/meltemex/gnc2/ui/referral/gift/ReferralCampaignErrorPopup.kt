/*
 * Renders the popup carried by a failed referral campaign list request through ShowPopup, invoked
 * like a function.
 */
package com.meltemex.gnc2.ui.referral.gift

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.ReferralCampaignListDto

class ReferralCampaignErrorPopup(private val fragment: ReferralGiftFragment, private val state: ApiState<BaseDto<ReferralCampaignListDto>, BaseDto<ReferralCampaignListDto>>) {
    @Composable
    operator fun invoke() {
        // The cast throws unless state is ApiState.Error, so only error states may be passed, and
        // showPopup starts as true so the popup is requested at once.
        ShowPopup(
            fragment = fragment,
            popupDto = (state as ApiState.Error).popup,
            showPopup = mutableStateOf(true))
    }
}
