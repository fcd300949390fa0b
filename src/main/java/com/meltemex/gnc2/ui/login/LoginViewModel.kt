/*
 * Holds login screen state as flows. getUser launches in viewModelScope and publishes the
 * repository's user result into userState. logout collects the repository's logout flow and passes
 * each distinct ResponseState through LogoutCollector into a shared event flow.
 */
package com.meltemex.gnc2.ui.login

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.userInfo.UserInfoDto
import com.sysabex.data.network.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class LoginViewModel(val userRepository: UserRepository) : BaseViewModel() {

    // Process data
    val loading = MutableStateFlow(false)
    val loadingState = loading.asStateFlow()

    // Ui state/data
    val userState = MutableStateFlow<ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>>?>(null)
    val userStateFlow = userState.asStateFlow()

    /**
     * With no replay or buffer, an emit here suspends until every subscriber takes the value, and
     * is dropped when nobody collects.
     */
    internal val mutableResponseEvents = MutableSharedFlow<ResponseState<Void>>()
    val responseEvents: SharedFlow<ResponseState<Void>> = mutableResponseEvents.asSharedFlow()

    fun getUser() {
        viewModelScope.launch {
            userState.emit(userRepository.getUser())
        }
    }

    fun logout() {
        viewModelScope.launch {
            // This collect ends when the logout flow completes, and equal consecutive states
            // reach the collector only once.
            userRepository.logout().distinctUntilChanged().collect(LogoutCollector(this@LoginViewModel))
        }
    }
}
