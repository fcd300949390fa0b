/*
 * Click handler that fills the limit popup's title and description from the per-filter user and
 * general limits, then shows it. All three MutableState fields are shared with the code that
 * renders the popup.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.runtime.MutableState

import com.sysabex.data.network.dto.ai.image2image.Text2ImgFilterResponseDto

internal class PiksoHomeScreenFilterLimitPopup(
    private val dto: Text2ImgFilterResponseDto?,
    private val popupTitle: MutableState<String>,
    private val popupDescription: MutableState<String>,
    private val showLimitPopup: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setLimitPopupText(
            popupTitle = popupTitle,
            popupDescription = popupDescription,
            userLimit = dto?.filter?.userLimit,
            generalLimit = dto?.filter?.generalLimit
        )

        // This is set only after both texts are written, so the popup opens with this filter's
        // limits.
        showLimitPopup.setBooleanState(true)
    }
}
