/*
 * Shows the error popup for a failed detail-page load, taking it from the error state and keeping
 * its visibility in remembered state.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto

class DetailPageErrorContent(
    private val fragment: PrivilegeDetailFragment,
    private val uiState: ResponseState<PrivilegeDetailDto>,
) {
    @Composable
    fun Content() {
        // Throws unless uiState is ResponseState.Error. DetailPageStateCollector creates this
        // class only in that branch.
        val popup = (uiState as ResponseState.Error).popup
        val showState = remember { mutableStateOf(true) }
        fragment.ShowPopup(popup, showPopup = showState)
    }
}
