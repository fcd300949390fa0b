/*
 * Reacts to each crack status API state by updating the fragment's Compose views and three of its
 * view models. Error and Loading only switch the loader; an error also shows the state's popup.
 * Success hides the loader, shows any popup, then copies the status data. The crack days go into
 * the change-day model (translated) and the early-bird inputs (raw). The type, items and texts go
 * into the main view model.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackStatusDto
import com.sysabex.data.network.dto.crack.CrackType
import com.sysabex.data.network.dto.crack.translateDaysInTurkishUppercase
import kotlinx.coroutines.flow.FlowCollector

class CrackStatusCollector(
    private val fragment: CrackFragment
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast is unchecked for the type arguments; an emission that is not an ApiState at all
        // throws ClassCastException here.
        when (val state = value as ApiState<BaseDto<CrackStatusDto>, BaseDto<CrackStatusDto>>) {
            is ApiState.Error -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogHidden) }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        fragment.ShowPopup(state.popup, showDialog = mutableStateOf(true))
                    }
                }
            }
            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogShown) }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let { fragment.bindCompose(it, loadingDialogHidden2) }
                // A success popup is optional and is shown only when present.
                state.popup?.let { popup ->
                    fragment.binding?.composePopup?.let {
                        fragment.bindCompose(it) {
                            fragment.ShowPopup(popup, showDialog = mutableStateOf(true))
                        }
                    }
                }

                with(fragment.changeDayViewModel) {
                    // A missing body, data or day becomes an empty string before translation.
                    val firstDay = state.body?.data?.firstCrackDay.orEmpty()
                    val secondDay = state.body?.data?.secondCrackDay.orEmpty()
                    initialLeftDay = firstDay.translateDaysInTurkishUppercase()
                    initialRightDay = secondDay.translateDaysInTurkishUppercase()
                }

                with(fragment.viewModel) {
                    crackPopup.value = state.body?.data?.popupDto
                    val crackStatusList = state.body?.data?.crackStatusList

                    // The type follows the first status item; a null or empty list falls back to
                    // IDLE.
                    crackTypeState.value = crackStatusList?.firstOrNull()?.crackType ?: CrackType.IDLE
                    crackItems.value = crackStatusList.orEmpty()
                    crackTitle.value = state.body?.data?.getEarlyBirdRemainingTime().orEmpty()
                    crackMessage.value = state.body?.data?.getTodayCrackDay().orEmpty()
                    crackUrl.value = state.body?.data?.getPaidOfferRemainingTime().orEmpty()
                }

                with(fragment.earlyBirdViewModel) {
                    // These receive the untranslated days, unlike initialLeftDay and
                    // initialRightDay above.
                    firstInput.value = state.body?.data?.firstCrackDay.orEmpty()
                    secondInput.value = state.body?.data?.secondCrackDay.orEmpty()
                }
            }
        }
    }

}
