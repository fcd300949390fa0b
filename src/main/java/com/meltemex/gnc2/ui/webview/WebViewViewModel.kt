/*
 * Fetches a seamless token for a destination and publishes Loading, then the repository's result,
 * on a shared flow.
 */
package com.meltemex.gnc2.ui.webview

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.seamlessToken.SeamlessTokenDto
import com.sysabex.data.network.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class WebViewViewModel(val userRepository: UserRepository) : BaseViewModel() {
    /**
     * There is no replay or buffer, so states emitted while nothing collects are dropped and late
     * collectors miss them.
     */
    private val _seamlessTokenState =
        MutableSharedFlow<ApiState<BaseDto<SeamlessTokenDto>, BaseDto<SeamlessTokenDto>>>()
    val seamlessTokenState = _seamlessTokenState.asSharedFlow()

    fun getSeamlessToken(destination: String?) {
        viewModelScope.launch {
            _seamlessTokenState.emit(ApiState.Loading)
            // A null destination stops after Loading, with no further emission.
            val destination = destination ?: return@launch
            _seamlessTokenState.emit(userRepository.getSeamlessToken(destination))
        }
    }
}
