/*
 * Holds a popup's display content and derives the image to show from the popup type.
 */
package com.meltemex.gnc2.ui.popup.model

import com.meltemex.gnc2.ui.popup.view.PopupImage
import com.sysabex.data.network.dto.popup.PopupType

data class PopupUI(
    val title: String,
    val description: String,
    val type: PopupType,
    val dismissible: Boolean = false,
    val buttonList: List<ButtonUI>,
    val imageUrl: String
) {
    /**
     * Computed once at construction; only PUSH_NOTIFICATION uses imageUrl, and any unlisted type
     * falls back to the info image.
     */
    val image: PopupImage = when (type) {
        PopupType.PUSH_NOTIFICATION -> PopupImage.PushImage(imageUrl)
        PopupType.SUCCESS -> PopupImage.SuccessImage
        PopupType.FAIL -> PopupImage.FailImage
        PopupType.INFO -> PopupImage.InfoImage
        else -> PopupImage.InfoImage
    }
}
