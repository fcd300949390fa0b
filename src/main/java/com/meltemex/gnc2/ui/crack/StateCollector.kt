/*
 * Turns each state of a crack package purchase into UI on the fragment's compose views. Loading
 * shows the loader. Error hides the loader and shows the server's error popup. Success hides the
 * loader, shows any returned popup and sends an offer-use analytics event. Each view is touched
 * only while the fragment's binding and that view are non-null.
 */
package com.meltemex.gnc2.ui.crack

import android.util.Log

import androidx.compose.runtime.mutableStateOf

import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto

import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val fragment: CrackFragment): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This cast checks only that the value is an ApiState, since the generic arguments are
        // erased at runtime, and a null value also makes it throw.
        val stateType = value as ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>
        when(stateType) {
            is ApiState.Error -> {
                // The loader is hidden before the popup is bound, so the two never show at once.
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) {
                        loadingDialogHidden()
                    }
                }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        val popup = stateType.popup
                        // The error popup's button opens the fragment's URL
                        stateType.popup?.button?.url = fragment.navigatePageUri
                        fragment.ShowPopup(popup,
                            shouldDismiss = mutableStateOf(true)
                        )
                    }
                }
            }
            is ApiState.Loading -> {
                // The loader stays visible until an Error or Success state rebinds it as hidden.
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) {
                        loadingDialogShown()
                    }
                }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) {
                        loadingDialogHidden()
                    }
                }
                // A success without a popupDto shows nothing, but it still reaches the analytics
                // call below.
                stateType.body?.data?.popupDto?.let { popupDto ->
                    fragment.binding?.composePopup?.let {
                        fragment.bindCompose(it) {
                            fragment.ShowPopup(popupDto,
                                shouldDismiss = mutableStateOf(true)
                            )
                        }
                    }
                }
                // The event is sent on every Success. offerName joins crackOptions with the
                // default ", " separator, so ["A", "B"] gives "A, B".
                fragment.analyticsSender.trackCrackOfferUseEvent(
                    offerType = "Regular", isOfferActivated = "true", isPaidOffer = "true",
                    offerName = fragment.viewModel.crackOptions.value.joinToString(),
                    offerExpDate = fragment.viewModel.crackSubtitle.value)
            }

            else ->{
                // Any other state only writes a debug log and leaves the loader and popup as they
                // are.
                Log.d("CrackFragment", "collectBuyCrackPackage: else")
            }
        }
    }

}
