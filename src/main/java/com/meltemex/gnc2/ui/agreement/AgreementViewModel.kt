/*
 * Sends an agreement acceptance through AgreementRepository and publishes the returned ApiState on
 * a shared flow for the UI to collect.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.repository.AgreementRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AgreementViewModel(private val agreementRepository: AgreementRepository) : BaseViewModel() {

    /**
     * Default MutableSharedFlow has no replay, so results emitted before a collector subscribes
     * are lost.
     */
    val mutableResult =
        MutableSharedFlow<ApiState<BaseDto<Unit>, BaseDto<Unit>>>()
    val result = mutableResult.asSharedFlow()

    fun acceptAgreement(eulaId: String) {
        // Each call starts its own coroutine, which is cancelled when the view model is cleared.
        viewModelScope.launch {
            mutableResult.emit(agreementRepository.acceptAgreement(eulaId))
        }
    }
}
