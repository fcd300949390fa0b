/*
 * Holds one popup button's display data and draws it in Compose: GetButton picks a filled or
 * outlined PopupButton by type, passes it text styled for the current night mode from
 * createButtonText, and calls renderButton with the caller's modifier.
 */
package com.meltemex.gnc2.ui.popup.model

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.popup.view.PopupButton
import com.meltemex.gnc2.ui.popup.view.PopupButtonText
import com.sysabex.data.network.dto.button.ButtonType
import com.sysabex.data.network.dto.popup.PopupType

data class ButtonUI(
    val title: String,
    val type: ButtonType,
    val popupType: PopupType,
    val deeplink: String,
) {
    @Composable
    fun GetButton(modifier: Modifier = Modifier, view: View, onDismiss: () -> Unit = {}) {
        // Any button type other than FILLED or OUTLINED renders nothing.
        when (type) {
            ButtonType.FILLED -> PopupButton.FilledButton(
                buttonUI = this,
                text = createButtonText(view),
                view = view,
                onDismiss
            ).renderButton(modifier)
            ButtonType.OUTLINED -> PopupButton.OutlinedButton(
                buttonUI = this,
                text = createButtonText(view),
                view = view,
                onDismiss
            ).renderButton(modifier)
            else -> {}
        }

    }

    /**
     * Night mode is read from the view's context on each call, so the text follows the current
     * theme rather than a stored value.
     */
    fun createButtonText(view: View): PopupButtonText {
        val context = view.context
        val isNightMode = context.isDarkMode()
        return if (isNightMode) {
            PopupButtonText.NightButtonText(this)
        } else {
            PopupButtonText.DayPopupText(this)
        }

    }
}
