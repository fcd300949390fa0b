/*
 * Converts a popup network DTO into the UI model, turning missing text and URLs into empty strings
 * and a missing popup type into INFO.
 */
package com.meltemex.gnc2.ui.popup

import com.meltemex.gnc2.ui.popup.model.ButtonUI
import com.meltemex.gnc2.ui.popup.model.PopupUI
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import mapper.Mapper

class PopupMapper : Mapper<PopupDto, PopupUI> {
    override fun map(input: PopupDto): PopupUI {
        // Keeps button before button2 and drops nulls, giving zero to two buttons; for example,
        // only button2 set yields one ButtonUI.
        val buttons = listOfNotNull(input.button, input.button2)
        // Each button receives the same defaulted popup type as its popupType.
        return PopupUI(
            input.title ?: "",
            input.description ?: "",
            input.type ?: PopupType.INFO,
            buttonList = buttons.map { b: ButtonDto ->
                ButtonUI(
                    b.title ?: "",
                    b.type,
                    input.type ?: PopupType.INFO,
                    b.url ?: ""
                )
            },
            imageUrl = input.imageUrl ?: ""
        )
    }
}
