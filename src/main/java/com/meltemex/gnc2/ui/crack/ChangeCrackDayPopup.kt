/*
 * Shows a change-day popup that the caller has already built, through the fragment's ShowPopup,
 * with dismissal enabled by a new state set to true.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.dto.popup.PopupDto

@Composable
fun ChangeCrackDayPopup(fragment: CrackFragment, popup: PopupDto) {
    fragment.ShowPopup(popup,
        shouldDismiss = mutableStateOf(true)
    )
}
