/*
 * Shows a purchase-result popup whose OK action is PopupOkAction, so confirming it leaves the
 * detail screen and goes home.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.dto.popup.PopupDto

class BuyPackageResultPopupContent(
    private val fragment: PrivilegeDetailFragment,
    private val popup: PopupDto,
) {
    @Composable
    fun Content() {
        val showState = remember { mutableStateOf(true) }
        // Unlike the error popups, this one passes an explicit OK callback alongside the
        // remembered visibility flag.
        fragment.ShowPopup(
            popup,
            PopupOkAction(fragment),
            showPopup = showState
        )
    }
}
