/*
 * Shows the failed-purchase popup by pulling it from the error state and handing it to the
 * fragment's popup helper, with the popup's visibility flag held in remembered state.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.buyPackage.BuyPackageDto

class BuyPackageErrorContent(
    private val fragment: PrivilegeDetailFragment,
    private val state: ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>>,
) {
    @Composable
    fun Content() {
        // The cast throws unless state is ApiState.Error. BuyPackageStateCollector only builds
        // this class in its Error branch.
        val popup = (state as ApiState.Error).popup
        // Starts visible. remember keeps this flag across recompositions, so a change made through
        // showPopup is not reset.
        val showState = remember { mutableStateOf(true) }
        fragment.ShowPopup(popup, showPopup = showState)
    }
}
