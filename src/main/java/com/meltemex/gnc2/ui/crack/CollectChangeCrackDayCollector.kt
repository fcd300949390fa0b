/*
 * Turns each change-day API state into updates to the fragment's loader, its popup and its view
 * models. An Error state hides the loader and shows an error popup, and a Loading state shows the
 * loader. A Success state hides the loader and copies the returned days and crack status into the
 * view models. It then shows either the popup sent with the response or a generic success popup.
 */
package com.meltemex.gnc2.ui.crack

import android.util.Log
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackChangeDayDto
import com.sysabex.data.network.dto.crack.CrackType
import com.sysabex.data.network.dto.crack.translateDaysInTurkishUppercase
import kotlinx.coroutines.flow.FlowCollector

class CollectChangeCrackDayCollector(
    private val fragment: CrackFragment
) : FlowCollector<ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>> {
    override suspend fun emit(value: ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>) {
        // bindCompose is a member of the fragment, so it needs the fragment in scope
        with(fragment) {
            if (value is ApiState.Error) {

                fragment.binding?.composeLoader?.bindCompose(loadingDialogHidden3)

                fragment.binding?.composePopup?.bindCompose {
                    ChangeCrackDayErrorPopup(
                        fragment = fragment,
                        value
                    )
                }
            } else if (value is ApiState.Loading) {
                fragment.binding?.composeLoader?.bindCompose(loadingDialogShown2)

            } else if (value is ApiState.Success) {
                fragment.binding?.composeLoader?.bindCompose(loadingDialogHidden4)

                value.popup?.let {
                    fragment.binding?.composePopup?.bindCompose {
                        ChangeCrackDayPopup(fragment, it)
                    }
                }

                // A missing status list becomes an empty list, so the items state never receives
                // null.
                fragment.viewModel.crackItems.value = value.body?.data?.crackV2StatusResponseDto?.crackStatusList?: emptyList()

                // A missing day falls back to an empty string before it is translated.
                fragment.changeDayViewModel.initialLeftDay = (value.body?.data?.firstCrackDay?: "").translateDaysInTurkishUppercase()

                fragment.changeDayViewModel.initialRightDay = (value.body?.data?.secondCrackDay?: "").translateDaysInTurkishUppercase()

                // The first status entry sets the crack type, and with no entries the type becomes
                // IDLE.
                fragment.viewModel.crackTypeState.value = value.body?.data?.crackV2StatusResponseDto?.crackStatusList?.firstOrNull()?.crackType?: CrackType.IDLE

                // Title, message and URL are each filled from a different getter on the status
                // response, and each defaults to an empty string.
                fragment.viewModel.crackTitle.value = value.body?.data?.crackV2StatusResponseDto?.getEarlyBirdRemainingTime()?: ""
                fragment.viewModel.crackMessage.value = value.body?.data?.crackV2StatusResponseDto?.getTodayCrackDay()?: ""
                fragment.viewModel.crackUrl.value = value.body?.data?.crackV2StatusResponseDto?.getPaidOfferRemainingTime()?: ""


                // This runs only when the response carried no popup, so each success binds exactly
                // one popup.
                if (value.popup == null) fragment.binding?.composePopup?.bindCompose {
                    ChangeCrackDaySuccessPopup(fragment)

                }

            } else {
                // States other than Error, Loading and Success are only logged.
                Log.d("CrackChangeDayFragment", "collectChangeCrackDay: else")
            }
        }
    }
}
