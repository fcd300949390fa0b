/*
 * Builds a success popup for a changed crack day and shows it on the fragment, taking its title,
 * description and button text from string settings looked up by key. Pressing the button redraws
 * the fragment's compose view with the crack screen, which refreshes it after the change.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable

import com.meltemex.gnc2.extensions.ShowPopup
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType

@Composable
fun ChangeCrackDaySuccessPopup(fragment: CrackFragment) {
    fragment.ShowPopup(PopupDto(
        title = getStringSetting(key = "crack.change.day.success.popup.title"), desc =
        getStringSetting(key = "crack.change.day.success.popup.desc"),
        popupType = PopupType.SUCCESS,
        button = ButtonDto(title =
        getStringSetting(key = "crack.change.day.success.popup.button"))
    ),
        primaryCallback = {
            fragment.binding?.composeView?.let {
                // When binding or composeView is null, the button callback does nothing.
                fragment.bindCompose(it) {
                    ChangeCrackDayScreen(fragment)
                }
            }
        }
    )
}
