/*
 * Composable content that shows a generic popup built from a popup DTO. Before the popup is drawn,
 * the DTO's button is pointed at the fragment's navigation URI.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.dto.popup.PopupDto

internal class CrackFragmentRedirectPopupContent(
    private val fragment: CrackFragment,
    private val popupDto: PopupDto?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isPopupVisible = remember { mutableStateOf(true) }
        // Point the popup button at the fragment's redirect target
        popupDto?.button?.url = fragment.navigatePageUri
        ShowPopup(
            fragment,
            popupDto,
            null,
            null,
            false,
            isPopupVisible,
            false
        )
    }
}
