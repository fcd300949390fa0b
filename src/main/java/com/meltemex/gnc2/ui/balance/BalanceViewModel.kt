/*
 * Loads balance information from UserRepository and passes each ResponseState to the UI through a
 * read-only SharedFlow; nothing is fetched until getBalanceInfo is called.
 */
package com.meltemex.gnc2.ui.balance

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.balance.BalanceDto
import com.sysabex.data.network.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BalanceViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    /**
     * No replay or buffer: emit waits for collectors, and a collector that subscribes late misses
     * states emitted earlier.
     */
    private val mutableBalance: MutableSharedFlow<ResponseState<BalanceDto>> = MutableSharedFlow()
    val balance: SharedFlow<ResponseState<BalanceDto>> = mutableBalance.asSharedFlow()

    /**
     * Each call starts a separate collection in viewModelScope, and all of them emit into the same
     * flow.
     */
    fun getBalanceInfo() {
        viewModelScope.launch {
            userRepository
                .getBalanceInfo()
                .stateIn(viewModelScope)
                .collect { mutableBalance.emit(it) }
        }
    }
}
