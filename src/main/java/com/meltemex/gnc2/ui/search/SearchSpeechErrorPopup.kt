/*
 * Shows an error popup for voice search. The title, subtitle and button label come from string
 * settings, and ShowPopup displays them on behalf of the search fragment. The operator invoke lets
 * callers use an instance like a composable call.
 */
package com.meltemex.gnc2.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto

class SearchSpeechErrorPopup(private val fragment: SearchFragment) {
    @Composable
    operator fun invoke() {
        // The settings keys are looked up again on each composition.
        val popupDto =
            PopupDto(
                title = getStringSetting("search.voice.error.msg.title"),
                subtitle = getStringSetting("search.voice.error.msg.desc"),
                button = ButtonDto(name = getStringSetting("search.voice.error.msg.button")),
            )

        // The popup starts in its shown state.
        ShowPopup(fragment = fragment, popup = popupDto, showDialog = mutableStateOf(true))
    }
}
