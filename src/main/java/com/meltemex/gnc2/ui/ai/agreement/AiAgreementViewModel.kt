/*
 * Loads agreements of a requested type from AiRepository and publishes each result on a shared
 * flow that screens collect. Every getAiAgreement call starts its own coroutine in viewModelScope,
 * and that coroutine is cancelled when the view model is cleared.
 */
package com.meltemex.gnc2.ui.ai.agreement

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementListDto
import com.sysabex.data.network.repository.AiRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AiAgreementViewModel(
    private val aiRepository: AiRepository
) : BaseViewModel() {
    /**
     * With no replay or buffer, a result emitted while nobody is collecting is never delivered
     * later.
     */
    private val _agreementsFlowMutable = MutableSharedFlow<ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>>()
    val agreementsFlow = _agreementsFlowMutable.asSharedFlow()

    fun getAiAgreement(agreementType: String?) {
        viewModelScope.launch {
            // A null type is sent to the repository as an empty string.
            _agreementsFlowMutable.emit(aiRepository.getAiAgreements(agreementType.orEmpty()))
        }
    }
}
