/*
 * Composable wrapper that shows an already-built popup on the fragment through ShowPopup, with a
 * visibility state that starts as true.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.dto.popup.PopupDto

class CrackStatusPopup(
    private val fragment: CrackFragment,
    private val popup: PopupDto
){
    @Composable
    operator fun invoke() {
        fragment.ShowPopup(
            popup = popup,
            isVisible = mutableStateOf(true)
        )
    }
}
