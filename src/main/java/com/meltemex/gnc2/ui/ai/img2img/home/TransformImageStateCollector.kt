/*
 * Turns each image transform API state into UI changes on the fragment. Error and success both
 * clear the shared loading flag. After that, an error opens a popup built from the server's popup
 * fields, while success moves the shared screen to PENDING. Loading only replaces the loader
 * content and leaves isLoading as it is.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.AiDto
import kotlinx.coroutines.flow.FlowCollector
import popup.PopupState

class TransformImageStateCollector(private val fragment: PiksoGeneralFragment) :
    FlowCollector<ApiState<BaseDto<AiDto>, BaseDto<AiDto>>> {
    override suspend fun emit(value: ApiState<BaseDto<AiDto>, BaseDto<AiDto>>) {
        when (value) {
            is ApiState.Error -> {
                fragment.sharedViewModel.isLoading.value = false
                // buttonAction is EmptyPopupAction, so the button has no effect of its own, and
                // any missing popup field becomes null.
                fragment.sharedViewModel.setPopupData(
                    PopupState(
                        header = value.popup?.title,
                        text = value.popup?.description,
                        buttonTitle = value.popup?.button?.title,
                        buttonAction = EmptyPopupAction
                    )
                )
            }

            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setComposeContent(
                        it,
                        `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-4`
                    )
                }
            }

            is ApiState.Success -> {
                fragment.sharedViewModel.isLoading.value = false
                fragment.sharedViewModel.screen.value = PiksoScreen.PENDING
            }
        }
    }
}
