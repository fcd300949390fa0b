package com.meltemex.gnc2.ui.ai.img2img.kvkk

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementListDto
import com.sysabex.data.network.repository.AiRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PrivacyAgreementViewModel(private val repository: AiRepository) : BaseViewModel() {

    /**
     * The flow keeps no replay, so a result emitted while nobody collects is lost. Collectors must
     * subscribe before getAiAgreement is called.
     */
    val mutableAgreementState = MutableSharedFlow<ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>>()
    val agreementState: SharedFlow<ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>> = mutableAgreementState.asSharedFlow()

    fun getAiAgreement(agreementType: String?) {
        viewModelScope.launch {
            // A null agreement type is sent to the repository as an empty string.
            mutableAgreementState.emit(repository.getAiAgreements(agreementType ?: ""))
        }
    }
}
