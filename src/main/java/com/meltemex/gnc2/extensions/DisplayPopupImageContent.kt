/*
 * Composable that hands the popup data unchanged to DisplayPopupImage for rendering.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.runtime.Composable

import com.sysabex.data.network.dto.popup.PopupDto

@Composable
fun DisplayPopupImageContent(
    popupDto: PopupDto,
) {
    DisplayPopupImage(popupDto)
}
