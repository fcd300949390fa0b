/*
 * Starts an image-to-image transformation for each new non-empty base64 string, but only once the
 * shared view model holds both a selected style and a weight. The string is sent as a JPEG data
 * URI, so "abc" becomes "data:image/jpeg;base64,abc".
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import kotlinx.coroutines.flow.FlowCollector

class Base64ChangeCollector(private val fragment: PiksoGeneralFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) {
            // The transformation starts only once both a style and a weight are selected
            if (fragment.sharedViewModel.selectedPositionFlow.value != null && fragment.sharedViewModel.progressFlow.value != null) {
                fragment.photoFilterViewModel.run {
                    transformImage(
                        AiImage2ImageRequestDto(
                            styleId = fragment.sharedViewModel.selectedPositionFlow.value,
                            file = "data:image/jpeg;base64,$value",
                            weight = fragment.sharedViewModel.progressFlow.value
                        )
                    )
                }
                // Loading is flagged and the prompt cleared only after transformImage is called. A
                // null or empty string, or a missing style or weight, changes nothing.
                fragment.sharedViewModel.isLoading.value = true
                fragment.sharedViewModel.prompt.value = null
            }
        }
    }


}
