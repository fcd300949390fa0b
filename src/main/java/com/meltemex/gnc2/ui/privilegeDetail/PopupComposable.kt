/*
 * Shows a server-supplied popup through ShowPopup with cancellable set to false and a remembered
 * visibility state that starts true; dismissing it runs PopupDismissAction, which resets the
 * swipe-confirmed flag.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.dto.popup.PopupDto

@Composable
internal fun PopupComposable(fragment: PrivilegeDetailFragment, messageModel: PopupDto) {
    ShowPopup(
        context = fragment,
        data = messageModel,
        onDismiss = (PopupDismissAction(fragment)),
        cancellable = false,
        visible = remember { mutableStateOf(true) }
    )
}
