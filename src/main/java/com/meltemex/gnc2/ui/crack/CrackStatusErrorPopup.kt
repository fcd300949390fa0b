/*
 * Composable that shows an error state's popup on the fragment, after pointing the popup's button
 * at the fragment's page URI.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackStatusDto

class CrackStatusErrorPopup(
    private val fragment: CrackFragment,
    private val state: ApiState.Error
)   {
    @Composable
    operator fun invoke() {
        // The popup button leads to the fragment's pending page URI
        state.popup?.button?.url = fragment.navigatePageUri
        // Because of remember, recomposition reuses the same visibility state instead of resetting
        // it to true.
        fragment.ShowPopup(
            popup = state.popup,
            isVisible = remember { mutableStateOf(true) }
        )
    }
}
