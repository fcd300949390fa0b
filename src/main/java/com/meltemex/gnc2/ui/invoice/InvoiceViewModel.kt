/*
 * Loads the user's invoice list from the repository and republishes each response state through a
 * read-only flow for the screen to observe. The flow holds null until the first load emits.
 */
package com.meltemex.gnc2.ui.invoice

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.invoice.InvoiceListDto
import com.sysabex.data.network.repository.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InvoiceViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val mutableInvoiceListState = MutableStateFlow<ResponseState<InvoiceListDto>?>(null)
    val invoiceListState = mutableInvoiceListState.asStateFlow()

    /**
     * Kept so that a repeated load can cancel the collection still running.
     */
    private var invoiceListJob: Job? = null

    fun getInvoiceList() {
        // Each call cancels the previous collection and starts its own.
        // stateIn suspends until the repository emits its first value.
        invoiceListJob?.cancel()
        invoiceListJob = viewModelScope.launch {
            // Each value the repository flow emits replaces the previous one in invoiceListState,
            // so observers see each state in turn.
            userRepository.getInvoiceList()
                .stateIn(this)
                .collect { mutableInvoiceListState.emit(it) }
        }
    }
}
