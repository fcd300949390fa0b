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
     * The flow replays its latest state, so a collector that subscribes after the loader state or
     * the result was emitted still gets it.
     */
    val mutableAgreementState = MutableSharedFlow<ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>>(replay = 1)
    val agreementState: SharedFlow<ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>> = mutableAgreementState.asSharedFlow()

    fun getAiAgreement(agreementType: String?) {
        viewModelScope.launch {
            // A null agreement type is sent to the repository as an empty string.
            mutableAgreementState.emit(repository.getAiAgreements(agreementType ?: ""))
        }
    }
}
