/*
 * Exposes the privilege-list request as a read-only StateFlow that starts at null. The request is
 * made once, in `init`, and only when the user's segment type is already known; otherwise `state`
 * stays null.
 */
package com.meltemex.gnc2.ui.privileges

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.repository.PrivilegeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PrivilegeListViewModel(val repository: PrivilegeRepository) : BaseViewModel() {
    private val mutableState = MutableStateFlow<ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>?>(null)
    val state = mutableState.asStateFlow()

    init {
        val segment = UserInfoHolder.userInfo?.segmentType
        if (segment != null) {
            // `tryEmit` on a MutableStateFlow always succeeds, so collectors see Loading before
            // the coroutine starts.
            mutableState.tryEmit(ApiState.Loading)
            viewModelScope.launch {
                // The repository's ApiState result replaces Loading, and the request is cancelled
                // with `viewModelScope` if the ViewModel is cleared first.
                mutableState.emit(
                    repository.getPrivilegeList(segment),
                )
            }
        }
    }
}
