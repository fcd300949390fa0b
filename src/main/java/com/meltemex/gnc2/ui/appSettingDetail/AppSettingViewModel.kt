/*
 * Holds a single visibility flag that starts as false; both properties point to the same
 * MutableStateFlow.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import com.meltemex.gnc2.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AppSettingViewModel : BaseViewModel() {
    val visibilityState = MutableStateFlow(false)
    val visibilityFlow = visibilityState
}
