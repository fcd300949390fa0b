/*
 * Builds an info popup from string settings for the title, description and button label, and
 * composes it into the fragment's popup container. The popup's notShowAgain callback asks the
 * change-day view model to change the crack day.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.extensions.ShowPopup
import com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDayViewModel
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType

/**
 * Opens the "change crack day" popup over the compose popup container;
 * the popup's callback calls [CrackChangeDayViewModel.changeCrackDay].
 */
class ChangeDayPopupOpener(
    private val fragment: CrackFragment,
    private val changeDayViewModel: CrackChangeDayViewModel
) : () -> Unit {
    override fun invoke() {
            // With no binding or container the call does nothing.
            fragment.binding?.composePopup?.let { containerView ->
                fragment.bindCompose(containerView) {
                    val buttonDto = ButtonDto(getStringSetting("crack.change.popup.button.title"))
                    val popupDto = PopupDto(
                        getStringSetting("crack.change.popup.title"),
                        getStringSetting("crack.change.popup.desc"),
                        PopupType.INFO,
                        buttonDto
                    )
                    // The popup can be cancelled and can also be closed by its icon. In the shown
                    // code, the day change runs only through the notShowAgain callback.
                    fragment.ShowPopup(
                        popupDto = popupDto,
                        notShowAgain = {
                            changeDayViewModel.changeCrackDay()
                        },
                        isCancelable = true,
                        showPopup = mutableStateOf(true), closeByIcon = true
                    )
                }
            }
    }
}
