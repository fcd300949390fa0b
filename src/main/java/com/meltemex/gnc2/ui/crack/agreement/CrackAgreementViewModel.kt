/*
 * Fetches the agreement for a crack item on request and emits each repository response on a shared
 * flow for the screen to collect.
 */
package com.meltemex.gnc2.ui.crack.agreement

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackAgreementDto
import com.sysabex.data.network.repository.CrackRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CrackAgreementViewModel(
    private val crackRepository: CrackRepository,
) : BaseViewModel() {
    /**
     * This flow has no replay and no buffer. Only collectors subscribed at emit time receive a
     * response, and a response emitted with no subscriber is lost.
     */
    private val mutableCrackAgreementFlow: MutableSharedFlow<ApiState<BaseDto<CrackAgreementDto>, BaseDto<CrackAgreementDto>>> =
        MutableSharedFlow()
    val crackAgreementFlow = mutableCrackAgreementFlow.asSharedFlow()
    fun getCrackAgreement(
        crackUniqueId: String?
    ) {
        // Each call starts its own coroutine, so overlapping calls may emit their responses in
        // either order.
        viewModelScope.launch {
            mutableCrackAgreementFlow.emit(
                crackRepository.getCrackAgreement(
                    crackUniqueId ?: ""
                )
            )
        }
    }
}
