/*
 * Builds the two Compose button styles used in popups, outlined and filled, each drawing its label
 * through a PopupButtonText and sharing the same click path. A click first hands the button's
 * deeplink, converted to a route, to Router along with the host View, then calls onDismiss, which
 * defaults to a no-op. Both buttons are 48dp tall with 10dp corners and no inner padding. They
 * differ only in using a border or a fill, and the fill colour depends on the popup type.
 */
package com.meltemex.gnc2.ui.popup.view

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.popup.model.ButtonUI
import com.meltemex.gnc2.ui.theme.AppColors
import com.sysabex.data.network.dto.popup.PopupType

abstract class PopupButton {
    data class OutlinedButton(
        private val buttonUI: ButtonUI,
        private val text: PopupButtonText,
        private val view: View,
        val onDismiss: () -> Unit = {}
    ) : PopupButton() {
        @androidx.compose.runtime.Composable
        fun renderButton(modifier: androidx.compose.ui.Modifier) {
            // Zero content padding gives the whole button area to the label, which may wrap to two
            // lines inside the fixed 48dp height.
            val shape = RoundedCornerShape(10.dp)
            val contentPadding = PaddingValues(0.dp)
            val borderColor = AppColors.outline
            val border = BorderStroke(1.dp, borderColor)

            // The deeplink is routed first and the popup is dismissed second. With the default
            // onDismiss, the popup stays open after navigation is requested.
            androidx.compose.material3.OutlinedButton(
                onClick = {
                    Router.handleDeeplink(view, buttonUI.deeplink.toRoute())
                    onDismiss()
                },
                modifier = modifier.height(48.dp),
                shape = shape,
                contentPadding = contentPadding,
                border = border
            ) {
                text.renderText()
            }
        }
    }

    data class FilledButton(
        private val buttonUI: ButtonUI,
        private val text: PopupButtonText,
        private val view: View,
        val onDismiss: () -> Unit = {}
    ) : PopupButton() {
        @androidx.compose.runtime.Composable
        fun renderButton(modifier: androidx.compose.ui.Modifier) {
            val shape = RoundedCornerShape(10.dp)
            val contentPadding = PaddingValues(0.dp)
            // This when is an expression with no else branch, so it must cover every PopupType
            // value. Only PUSH_NOTIFICATION gets its own colour; a CAMPAIGN popup, for example,
            // falls back to the theme background.
            val containerColor = when (buttonUI.popupType) {
                PopupType.SUCCESS -> androidx.compose.material3.MaterialTheme.colorScheme.background
                PopupType.INFO -> androidx.compose.material3.MaterialTheme.colorScheme.background
                PopupType.PUSH_NOTIFICATION -> AppColors.pushNotification
                PopupType.CAMPAIGN -> androidx.compose.material3.MaterialTheme.colorScheme.background
                PopupType.FAIL -> androidx.compose.material3.MaterialTheme.colorScheme.background
            }

            // Only the container colour is overridden. Content and disabled colours keep the
            // ButtonDefaults values.
            androidx.compose.material3.Button(
                onClick = {
                    Router.handleDeeplink(view, buttonUI.deeplink.toRoute())
                    onDismiss()
                },
                modifier = modifier.height(48.dp),
                shape = shape,
                contentPadding = contentPadding,
                colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = containerColor)
            ) {
                text.renderText()
            }
        }
    }
}
