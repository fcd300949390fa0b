/*
 * Handles each join-campaign API state for the fragment, with the same loader and popup handling
 * as the status collector. On error, the popup's button is pointed at the fragment's
 * navigatePageUri before it is shown. On success, it shows the body's popup if there is one. It
 * then fills the main view model with the joined campaign's name, status items, paid-offer flag
 * and text values, marks the crack verified and switches the type to PRIZE_VIDEO.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto
import com.sysabex.data.network.dto.crack.CrackType
import kotlinx.coroutines.flow.FlowCollector

class JoinCrackCollector(
    private val fragment: CrackFragment
) : FlowCollector<Any> {
    override suspend fun emit(result: Any) {
        // Only the raw ApiState type is checked by this cast; the type arguments are assumed.
        when (val state = result as ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>) {
            is ApiState.Error -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogHidden5) }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        val popup = state.popup
                        // The error popup's button points to the fragment's own url
                        state.popup?.button?.url = fragment.navigatePageUri
                        fragment.ShowPopup(popup, showDialog = mutableStateOf(true))
                    }
                }
            }
            is ApiState.Loading -> {

                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogShown3) }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogHidden6) }
                // Here the popup comes from the response data, not from state.popup as in the
                // error branch.
                state.body?.data?.popupDto?.let { popupDto ->
                    fragment.binding?.composePopup?.let {
                        fragment.bindCompose(it) {
                            fragment.ShowPopup(popupDto, showDialog = mutableStateOf(true))
                        }
                    }
                }

                with(fragment.viewModel) {
                    // The type is set unconditionally, whatever the returned status list holds.
                    crackTypeState.value = CrackType.PRIZE_VIDEO
                    crackOptions.value = state.body?.data?.splintedCampaignName.orEmpty()
                    // A null at any level of the nested status response yields an empty item list.
                    crackItems.value =
                        state.body?.data?.crackV2StatusResponseDto?.crackStatusList.orEmpty()
                    with(isDialogShown){
                        // Comparing with true maps a missing paidOffer to false.
                        value = state.body?.data?.paidOffer==true
                    }
                    crackLink.value =
                        state.body?.data?.paidOfferRemainingTime.orEmpty()
                    isCrackVerified.value = true
                    // If paidCrackId is null, the password is an empty string.
                    crackPassword.value = state.body?.data?.paidCrackId?.toString().orEmpty()
                    crackSubtitle.value = state.body?.data?.offerExpDate.orEmpty()
                }
            }
        }
    }
}
