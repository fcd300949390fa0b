/*
 * Composable that forwards the popup data, the close-by-icon flag and the shared dialog state, in
 * that order, to PushNotificationPopup.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.sysabex.data.network.dto.popup.PopupDto

@Composable
fun PushNotificationPopupContent(
    popupDto: PopupDto,
    closeByIcon: Boolean,
    showDialog: MutableState<Boolean>,
) {
    PushNotificationPopup(popupDto, closeByIcon, showDialog)
}
