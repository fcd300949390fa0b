/*
 * Composable that passes the close-by-icon flag and dialog state straight to ClosePopupByIcon.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ClosePopupByIconContent(
    closeByIcon: Boolean,
    showDialog: MutableState<Boolean>,
) {
    ClosePopupByIcon(closeByIcon, showDialog)
}
