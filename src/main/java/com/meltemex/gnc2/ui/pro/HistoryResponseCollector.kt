/*
 * Collects the result states of the extra history request for ProFragment. Loader visibility
 * follows Loading, Error and Success, and Error shows the popup carried by the state. Success
 * copies the history payload into the fragment's view model fields that back the monthly progress
 * display.
 */
package com.meltemex.gnc2.ui.pro

import android.util.Log
import com.meltemex.gnc2.ui.components.LoadingDialog
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.pro.ExtraHistoryDto
import kotlinx.coroutines.flow.FlowCollector

internal class HistoryResponseCollector(private val fragment: ProFragment) :
    FlowCollector<ApiState<BaseDto<ExtraHistoryDto>, BaseDto<ExtraHistoryDto>>?> {

    override suspend fun emit(value: ApiState<BaseDto<ExtraHistoryDto>, BaseDto<ExtraHistoryDto>>?) {
        when(value){
            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) { LoadingDialog(isVisible = true) }
                }
            }
            is ApiState.Error -> {
                // Hide loader and show the popup carried by the incoming ApiState.
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) { LoadingDialog(isVisible = false) }
                }
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) {
                        ShowPopup(
                            fragment = fragment,
                            popup = value.popup
                        )
                    }
                }
            }
            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.bindCompose(it) { LoadingDialog(isVisible = false) }
                }

                // Fill the ViewModel with the history payload.
                val extra = value.body?.data
                // currentMonth keeps its previous value when the payload has none, unlike the
                // three fields below, which fall back to 0 or an empty list.
                extra?.currentMonth?.let {
                    fragment.viewModel.currentMonth.value = it.toInt()
                }
                // A missing body or data makes extra null, so completed, target and indices reset
                // to 0, 0 and an empty list rather than keeping earlier values.
                fragment.viewModel.currentCompleted.value = extra?.currentCompleted ?: 0
                fragment.viewModel.currentTarget.value = extra?.currentTarget ?: 0
                fragment.viewModel.indices.value = extra?.proMonths ?: emptyList()
            }
            else -> {
                // This branch handles a null value or any other ApiState case by logging only,
                // leaving the loader and popup unchanged.
                Log.d("ProFragment","observeHistoryResponse: ")
            }
        }
    }
}
