/*
 * Turns each state from the image-check flow into UI changes on PiksoGeneralFragment. Error,
 * Loading and Success each replace the loader view's compose content. An Error also shows its
 * popup. A Success that carries data pushes the image URL and a screen, chosen from the status,
 * into the shared view model. Both views are reached through the nullable binding, so nothing is
 * drawn while it is null, and any other state is ignored.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import com.meltemex.gnc2.ui.popup.showPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.image2image.CheckImageResponseDto
import com.sysabex.data.network.dto.ai.image2image.ImageProcessingStatus
import kotlinx.coroutines.flow.FlowCollector

class AiCheckStatusCollector(private val fragment: PiksoGeneralFragment) :
    FlowCollector<ApiState<BaseDto<CheckImageResponseDto>, BaseDto<CheckImageResponseDto>>> {
    override suspend fun emit(value: ApiState<BaseDto<CheckImageResponseDto>, BaseDto<CheckImageResponseDto>>) {
        when (value) {
            is ApiState.Error -> {
                // An error swaps the loader content first and then renders the popup carried by
                // the error state. Each step is skipped on its own if the binding or that view is
                // null.
                fragment.binding?.composeLoader?.let {
                    fragment.setComposeContent(it, `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-1`)
                }
                fragment.binding?.composePopup?.let {
                    fragment.setComposeContent(it) {
                        showPopup(fragment, value.popup)
                    }
                }
            }

            is ApiState.Loading -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setComposeContent(
                        it,
                        `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-2`,
                    )
                }
            }

            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setComposeContent(
                        it,
                        `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-3`,
                    )
                }
                // The message and screen change only when both the response and its data are
                // non-null. A Success with an empty body still updates the loader but keeps the
                // current screen.
                val response = value.body
                if (response != null) {
                    val body = response.data
                    if (body != null) {
                        val imageUrl = body.imageUrl

                        // A null URL leaves the previous message untouched. The URL is written
                        // before the screen, whichever status follows.
                        if (imageUrl != null) {
                            fragment.sharedViewModel.message.value = imageUrl
                        }
                        // Maps the processing status reported by the backend to the screen to show
                        when (body.statusEnum) {
                            // A null statusEnum is only printed to stdout with the raw status
                            // string, and the screen stays as it is.
                            null -> println("Unknown status: ${body.status}")
                            // PROCESSING and WAITING share the TRANSFORM screen, so a check
                            // answering WAITING and then PROCESSING keeps the user on TRANSFORM.
                            ImageProcessingStatus.PROCESSING, ImageProcessingStatus.WAITING ->
                                fragment.sharedViewModel.screen.value = PiksoScreen.TRANSFORM

                            ImageProcessingStatus.PENDING ->
                                fragment.sharedViewModel.screen.value = PiksoScreen.PENDING

                            ImageProcessingStatus.SUCCESS ->
                                fragment.sharedViewModel.screen.value = PiksoScreen.SUCCESS

                            ImageProcessingStatus.FAIL ->
                                fragment.sharedViewModel.screen.value = PiksoScreen.FAIL

                            ImageProcessingStatus.BAD_PROMPT ->
                                fragment.sharedViewModel.screen.value = PiksoScreen.BAD_PROMPT

                            // DONE and FIRST_TIME keep the current screen.
                            else -> {}
                        }
                    }
                }
            }

            else -> {}
        }
    }


}
