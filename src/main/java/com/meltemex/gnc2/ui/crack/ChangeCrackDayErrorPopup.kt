/*
 * Shows the popup carried by a failed change-day API state on the crack fragment, with dismissal
 * enabled.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import com.meltemex.gnc2.extensions.ShowPopup
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackChangeDayDto

@Composable
fun ChangeCrackDayErrorPopup(fragment: CrackFragment, state: ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>) {
    // The caller must pass an ApiState.Error, because any other state makes this cast throw.
    fragment.ShowPopup((state as ApiState.Error).popup,
        shouldDismiss = mutableStateOf(true)
    )
}
