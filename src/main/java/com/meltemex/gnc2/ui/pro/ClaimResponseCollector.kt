/*
 * Collects the result states of a claim request and turns each into UI changes on the owning
 * ProFragment. Loading shows the loader. Error hides it and shows the popup carried by the state.
 * Success hides it, shows a reward bottom sheet and flags claimSucceeded on the fragment's view
 * model.
 */
package com.meltemex.gnc2.ui.pro

import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import com.meltemex.gnc2.ui.pro.common.RewardSuccessBottomSheet
import com.meltemex.gnc2.ui.components.LoadingDialog
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterialApi::class)
internal class ClaimResponseCollector(private val fragment: ProFragment) :
    FlowCollector<ApiState<BaseDto<Void>, BaseDto<Void>>?> {
    /**
     * Every UI step goes through fragment.binding with safe calls, so a step is skipped without
     * error when the binding or its target view is null.
     */
    override suspend fun emit(value: ApiState<BaseDto<Void>, BaseDto<Void>>?) {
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
                fragment.binding?.composePopup?.let {
                    fragment.bindCompose(it) { RewardSuccessBottomSheet() }
                }
                // This is the only place the collector touches claimSucceeded, and nothing here
                // sets it back to false, so a later Loading or Error leaves it true.
                fragment.viewModel.claimSucceeded.value = true
            }
            else -> {
                // This branch is reached for a null value and for any ApiState case not matched
                // above. It only logs, so the loader and popup stay as they were.
                Log.d("ProFragment","observeClaimResponse: ")
            }
        }
    }
}
