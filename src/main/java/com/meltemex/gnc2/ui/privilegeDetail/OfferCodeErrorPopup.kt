/*
 * A Compose popup for a failed offer-code request shows the error's own popup and clears the view
 * model's visibility flag when the popup is dismissed.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.offerCode.OfferCodeDto

@Composable
fun OfferCodeErrorPopup(
    fragment: PrivilegeDetailFragment,
    uiState: ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>>,
) {
    // uiState must be ApiState.Error, because any other state makes this cast throw
    // ClassCastException.
    val popup = (uiState as ApiState.Error).popup
    val isShowPopupState = remember { mutableStateOf(true) }
    ShowPopup(
        fragment = fragment,
        popupDto = popup,
        isShowPopupState = isShowPopupState,
        isBackIconVisible = false,
        onInfoDismiss = {
            fragment.viewModel.isOfferCodeErrorVisible.value = false
        }
    )
}
