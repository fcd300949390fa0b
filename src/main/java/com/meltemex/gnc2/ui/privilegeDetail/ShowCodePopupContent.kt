/*
 * Shows a reward-code popup in Compose for the detail fragment, with a RewardCodeCopier built from
 * the fragment and code as its action.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.dto.popup.PopupDto

class ShowCodePopupContent(
    private val fragment: PrivilegeDetailFragment,
    private val popup: PopupDto,
    private val rewardCode: String
) {

    @Composable
    fun Content() {
        // The popup starts out visible
        val isOpen = remember { mutableStateOf(true) }
        // The remembered state object survives recomposition, so the open flag is not reset to
        // true on each redraw, and ShowPopup receives that same mutable state.
        ShowPopup(
            fragment = fragment,
            popup = popup,
            onAction = RewardCodeCopier(
                fragment,
                rewardCode
            ),
            isOpen = isOpen
        )
    }
}
