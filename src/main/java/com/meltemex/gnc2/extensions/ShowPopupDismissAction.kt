/*
 * Confirm action for a popup: deep-links the button URL, runs the optional callback, then hides
 * the dialog.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment

import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.sysabex.data.network.dto.popup.PopupDto

class ShowPopupDismissAction(
    private val fragment: Fragment,
    private val popupDto: PopupDto?,
    private val onPositive: (() -> Unit)?,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null popupDto, button or url gives a null route, and that null route is still passed
        // to handleDeeplink.
        val route = popupDto?.button?.url?.toRoute()
        Router.handleDeeplink(fragment, route)
        onPositive?.invoke()
        showDialog.value = false
    }
}
