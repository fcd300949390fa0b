/*
 * Turns each state of the referral eligibility request into changes on the fragment's views and
 * view model. An error shows the server popup with its button pointed at the home page. Success
 * stores the eligibility data, works out the time left until the use-code window expires and
 * starts a countdown on the first success only. It also marks whether the user still lacks a code
 * and resets the loader.
 */
package com.meltemex.gnc2.ui.referral

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.profileEdit.DateTimeParser.parseIsoDateTime
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.EligibleReferralDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class ReferralStateCollector<T>(private val fragment: ReferralFragment) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked, so a value of another type becomes null and only reaches the
        // final log.
        val state = value as? ApiState<BaseDto<EligibleReferralDto>, BaseDto<EligibleReferralDto>>
        if (state is ApiState.Error) {
            fragment.binding?.composeLoader?.let {
                fragment.bindCompose(it, loadingDialogLambda4)
            }
            fragment.binding?.composePopup?.let {
                fragment.bindCompose(it) {
                    val popup = state.popup
                    // The error popup's button leads back to the home page
                    popup?.button?.url = "tcellgnc://homepage"
                    ShowPopup(fragment, popup, showDialog = mutableStateOf(true))
                }
            }
        } else if (state is ApiState.Loading) {
            fragment.binding?.composeLoader?.let {
                fragment.bindCompose(it, loadingDialogLambda5)
            }
        } else if (state is ApiState.Success) {
            val eligibleReferralDto = state.body?.data
            if (eligibleReferralDto != null) {
                fragment.viewModel.eligibleReferral.value = eligibleReferralDto
            }
            // A missing or unparseable date falls back to 0, for this value and for the expiry
            // below.
            val systemDate = try {
                eligibleReferralDto?.eligibleForUseCodeDto?.systemDate?.let {
                    parseIsoDateTime(it)
                        .toInstant(TimeZone.UTC)
                        .toEpochMilliseconds()
                } ?: 0L
            } catch (e: Exception) {
                0L
            }
            val lastRequestTime = try {
                eligibleReferralDto?.eligibleForUseCodeDto?.useCodeExpireDate?.let {
                    parseIsoDateTime(it)
                        .toInstant(TimeZone.UTC)
                        .toEpochMilliseconds()
                } ?: 0L
            } catch (e: Exception) {
                0L
            }
            // Both dates are read as UTC, so only their gap matters. For example, expiry 10:00 and
            // system time 09:30 give 1,800,000 ms. A missing expiry with a present system date
            // gives a negative value.
            fragment.viewModel.lastRequestTime = lastRequestTime - systemDate
            // Only the first success starts a timer. Later successes update lastRequestTime but do
            // not restart the countdown, because the flag is set right after.
            if (!fragment.viewModel.isInitialized) {
                ReferralCountdownTimer(fragment.viewModel, fragment.viewModel.lastRequestTime).start()
            }
            fragment.viewModel.isInitialized = true
            val code = eligibleReferralDto?.referralCodeDto?.code
            // Set when the user has no referral code yet
            fragment.viewModel.isActive = (code == null || code.isEmpty())
            // The loader is reset only after all view model fields are updated.
            fragment.binding?.composeLoader?.let {
                fragment.bindCompose(it, loadingDialogLambda6)
            }
        } else {
            Log.d("ReferralFragment", "collectReferralState: ")
        }
    }
}
