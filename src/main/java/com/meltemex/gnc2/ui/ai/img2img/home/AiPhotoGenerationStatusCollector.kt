/*
 * Reacts to the states of the text-to-image filter request on PiksoGeneralFragment. Error swaps
 * the loader content and shows the error's popup, and Loading swaps the loader content. Success
 * swaps the loader content, stores the returned data in the home view model and copies the
 * navigation data to the shared view model. A null value matches no branch and, like any other
 * state, is only logged.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.util.Log
import com.meltemex.gnc2.ui.popup.showPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.image2image.Text2ImgFilterResponseDto
import kotlinx.coroutines.flow.FlowCollector

class AiPhotoGenerationStatusCollector(private val fragment: PiksoGeneralFragment) :
    FlowCollector<ApiState<BaseDto<Text2ImgFilterResponseDto>, BaseDto<Text2ImgFilterResponseDto>>?> {
    override suspend fun emit(value: ApiState<BaseDto<Text2ImgFilterResponseDto>, BaseDto<Text2ImgFilterResponseDto>>?) {
        when (value) {
            is ApiState.Error -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setComposeContent(it, `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-8`)
                }
                fragment.binding?.composePopup?.let {
                    fragment.setComposeContent(it) {
                        showPopup(fragment, value.popup)
                    }
                }
            }

            is ApiState.Loading -> fragment.binding?.composeLoader?.let {
                fragment.setComposeContent(
                    it,
                    `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-9`,
                )
            }

            is ApiState.Success -> {
                fragment.binding?.composeLoader?.let {
                    fragment.setComposeContent(it, `ComposableSingletons$PiksoGeneralFragmentKt`.`lambda-10`)
                }
                // The filter state and navigation data are updated only when the response data is
                // non-null.
                fragment.homeViewModel.run {
                    val body = value.body?.data
                    if (body != null) {
                        text2ImgFilterState.value = body
                        updateNavigationData(body)
                    }
                }
                // This copy runs even when the data is null, and then passes on whatever
                // navigation data the home view model already held.
                fragment.sharedViewModel.navigationData.value = fragment.homeViewModel.navigationDataState.value

            }

            else -> Log.d("ProFragment", "observeStatusResponse: ")
        }
    }


}
