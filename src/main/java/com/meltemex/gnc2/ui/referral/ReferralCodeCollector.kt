/*
 * Turns each state of the referral-code request into changes on the fragment's views and view
 * model. An error resets the loader, shows the server popup, and clears the loading flag and
 * reward message. Loading binds the loader. Success logs a button-click event, resets the loader
 * and copies the code and its usage and expiry fields into the view model. Any value that is not
 * one of these states is only logged.
 */
package com.meltemex.gnc2.ui.referral

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.ReferralCodeDto
import kotlinx.coroutines.flow.FlowCollector

class ReferralCodeCollector<T>(private val fragment: ReferralFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value of another type becomes null, matches no branch and
        // only reaches the final log.
        val state = value as? ApiState<BaseDto<ReferralCodeDto>, BaseDto<ReferralCodeDto>>
        if (state is ApiState.Error) {
            fragment.binding?.composeLoader?.let {
                fragment.bindCompose(it, loadingDialogLambda1)
            }
            fragment.binding?.composePopup?.let {
                fragment.bindCompose(it) {
                    ShowPopup(fragment, state.popup, showDialog = mutableStateOf(true))
                }
            }
            // Clearing both means a code from an earlier success is not left showing after a
            // failure.
            fragment.viewModel.loading.value = false
            fragment.viewModel.rewardMessage.value = null
        } else if (state is ApiState.Loading) {
            fragment.binding?.composeLoader?.let {
                fragment.bindCompose(it, loadingDialogLambda2)
            }
        } else if (state is ApiState.Success) {
            fragment.analyticsSender.trackButtonClickEvent(
                Pair("buttonTitle", getStringSetting("referral.no.gift.button.title"))
            )
            fragment.binding?.composeLoader?.let {
                fragment.bindCompose(it, loadingDialogLambda3)
            }
            val data = state.body?.data
            val code = data?.code
            // Set when the user has no referral code yet
            fragment.viewModel.isActive = (code == null || code.isEmpty())
            // An empty code is still stored as the reward message and leaves loading as it is;
            // only a missing code clears the loading flag.
            if (code != null) {
                fragment.viewModel.rewardMessage.value = code
            } else {
                fragment.viewModel.loading.value = false
            }
            fragment.viewModel.countdownSeconds.value = data?.remainUsage
            fragment.viewModel.errorMessage.value = data?.expireDate
        } else {
            Log.d("ReferralFragment", "collectReferralCode: ")
        }
    }
}
