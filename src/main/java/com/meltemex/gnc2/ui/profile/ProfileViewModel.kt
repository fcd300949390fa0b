/*
 * Holds profile screen state and forwards repository results into flows. Construction starts
 * collecting balance info, plus either remaining TL or the invoice list, picked once per instance
 * from the stored user's prepaid flag. Balance, invoice and logout results pass through shared
 * flows without replay, so collectors see only later emissions; remaining TL sits in a state flow
 * that keeps its latest result.
 */
package com.meltemex.gnc2.ui.profile

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.balance.BalanceDto
import com.sysabex.data.network.dto.balance.BalanceUnitDto
import com.sysabex.data.network.dto.invoice.InvoiceListDto
import com.sysabex.data.network.dto.remainingTL.RemainingTLDto
import com.sysabex.data.network.repository.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ProfileViewModel(private val userRepository: UserRepository) :
    BaseViewModel() {

    val balanceVisible = MutableStateFlow(true)
    val balanceVisibleState = balanceVisible.asStateFlow()

    private val _amountVisible = MutableStateFlow(true)
    val amountVisibleState = _amountVisible.asStateFlow()

    val balanceUnits = MutableStateFlow<List<BalanceUnitDto>?>(null)
    val balanceUnitsState = balanceUnits.asStateFlow()


    /**
     * With no replay or buffer, an emit with no collector is dropped, so balance results produced
     * before the UI subscribes are lost.
     */
    private val _balances = MutableSharedFlow<ResponseState<BalanceDto>>()
    val balanceEventsFlow = _balances.asSharedFlow()
    val progress = MutableStateFlow<Float?>(null)
    val progressState = progress.asStateFlow()

    //for invoices
    val invoiceList = MutableStateFlow<InvoiceListDto?>(null)
    val invoiceListState = invoiceList.asStateFlow()
    val _invoiceEvents = MutableSharedFlow<ResponseState<InvoiceListDto>>()
    val invoiceEventsFlow = _invoiceEvents.asSharedFlow()

    //for logout
    val _logoutEvents = MutableSharedFlow<ResponseState<Void>>()
    val logoutEventsFlow = _logoutEvents.asSharedFlow()


    /**
     * Null until the first response, then keeps the latest one so a late collector still gets it.
     */
    private val _remainingTLList = MutableStateFlow<ResponseState<RemainingTLDto>?>(null)
    val remainingTLState = _remainingTLList.asStateFlow()

    fun setAmountVisible(isVisible: Boolean) {
        _amountVisible.value = isVisible
    }

    /**
     * Every call launches a new collection of the repository's logout flow.
     */
    fun logout() {
        viewModelScope.launch {
            userRepository.logout().collect {
                _logoutEvents.emit(it)
            }
        }
    }

    init {
        //for balance information
        viewModelScope.launch {
            // The suspending stateIn waits for a first value; the resulting StateFlow then skips
            // any value equal to the previous one.
            userRepository.getBalanceInfo().stateIn(viewModelScope).collect {
                _balances.emit(it)
            }
        }

        // A null userInfo or a null or false isPrepaid loads invoices instead of remaining TL.
        if (UserInfoHolder.userInfo?.isPrepaid == true) {
            //for Remaining TL
            viewModelScope.launch {
                userRepository.getRemainingTL().stateIn(viewModelScope).collect {
                    _remainingTLList.emit(it)
                }
            }
        } else {
            //for invoice list
            viewModelScope.launch {
                userRepository.getInvoiceList().stateIn(viewModelScope).collect {
                    _invoiceEvents.emit(it)
                }
            }
        }
    }
}
