/*
 * Turns each campaign history API state from a flow into changes on its fragment. Loading shows
 * the loader, error hides it and shows a popup built from the error, and success hides it and
 * stores the response data in the view model's history. Null or any other state is only logged.
 * The shared state is the fragment's binding views and view model.
 */
package com.meltemex.gnc2.ui.campaign

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.history.HistoryDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * The fragment is held for the collector's whole lifetime, so each collector belongs to one
 * fragment instance.
 */
class CampaignCollector(val fragment: CampaignFragment) :
    FlowCollector<ApiState<BaseDto<HistoryDto>, BaseDto<HistoryDto>>?> {
    override suspend fun emit(value: ApiState<BaseDto<HistoryDto>, BaseDto<HistoryDto>>?) {
        Log.v("success", value.toString())
        when (value) {
            is ApiState.Error -> fragment.apply {

                binding?.composeLoader?.bindCompose(hiddenLoadingDialog)

                binding?.composePopup?.bindCompose {
                    with(value.popup) {
                        // The popup is composed with the fragment as receiver and a new open state
                        // set to true, so every error opens the dialog again.
                        this@apply.ShowPopup(popup = this, openDialog = mutableStateOf(true))
                    }
                }

            }

            is ApiState.Loading -> fragment.apply {

                binding?.composeLoader?.bindCompose(shownLoadingDialog)

            }
            is ApiState.Success -> fragment.apply {

                binding?.composeLoader?.bindCompose(hiddenLoadingDialogSecond)
                val response = value.body
                // Stores null when the body or its data is missing.
                viewModel.mutableHistory.value = response?.data
            }
            else -> Log.d(
                "CampaignFragment",
                "observeCampaign: "
            )
        }
    }


}
