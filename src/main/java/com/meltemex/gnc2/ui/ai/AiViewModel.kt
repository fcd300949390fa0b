/*
 * Holds an AI chat screen's state: a message list and flags in Compose state, plus flows that
 * carry repository results. Each request method launches in viewModelScope and emits what the
 * repository returns. Status and image calls first set Loading so observers see it before the
 * result, while agreement results go out as one-shot events.
 */
package com.meltemex.gnc2.ui.ai

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.AiCheckStatusDto
import com.sysabex.data.network.dto.ai.AiDto
import com.sysabex.data.network.dto.ai.AiMessage
import com.sysabex.data.network.dto.ai.AiRequestDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementStatusDto
import com.sysabex.data.network.repository.AiRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AiViewModel(private val aiRepository: AiRepository) : BaseViewModel() {

    var aiEnabled = false

    /**
     * Starts null so observers can tell no check has run yet, and new collectors get the latest
     * result replayed.
     */
    private val checkStatusState = MutableStateFlow<ApiState<BaseDto<AiCheckStatusDto>, BaseDto<AiCheckStatusDto>>?>(null)
    val checkStatusFlow: StateFlow<ApiState<BaseDto<AiCheckStatusDto>, BaseDto<AiCheckStatusDto>>?> = checkStatusState.asStateFlow()

    /**
     * No replay and no buffer, so a result emitted while nothing collects is dropped.
     */
    private val setAgreementsState = MutableSharedFlow<ApiState<BaseDto<Void>, BaseDto<Void>>>()
    val setAgreementsEvents = setAgreementsState.asSharedFlow()

    val messages = mutableStateOf<List<AiMessage>>(emptyList())
    val chatEnabled = mutableStateOf(true)
    val inputEnabled = mutableStateOf(true)
    val isProcessing = mutableStateOf(false)
    val isTyping = mutableStateOf(false)

    private val agreementStatusState =
        MutableSharedFlow<ApiState<BaseDto<AiAgreementStatusDto>, BaseDto<AiAgreementStatusDto>>>()
    val agreementStatusFlow = agreementStatusState.asSharedFlow()

    private val imageState = MutableStateFlow<ApiState<BaseDto<AiDto>, BaseDto<AiDto>>?>(null)
    val imageFlow: StateFlow<ApiState<BaseDto<AiDto>, BaseDto<AiDto>>?> = imageState.asStateFlow()

    /**
     * Appends a copy whose second argument is forced to false, skipping it when an equal entry
     * already exists.
     */
    fun addMessage(message: AiMessage) {
        val aiMessage =
            AiMessage(
                message.message,
                false,
                message.imageUrl
            )
        if (!messages.value.contains(aiMessage)) {
            // Assigns a new list rather than mutating, so Compose state registers the change.
            messages.value += aiMessage
        }
    }

    /**
     * Removes every entry equal to a "..." message built with the same defaults, and does nothing
     * if none is present.
     */
    fun removeTypingIndicator() {
        val message = AiMessage("...", false)
        if (messages.value.contains(message)) {
            messages.value = messages.value.filter { it != message }
        }
    }

    fun aiTextToImage(text: String) {
        // tryEmit on a StateFlow always succeeds, so Loading is set synchronously before the
        // request is launched.
        imageState.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            imageState.emit(aiRepository.aiTextToImage(AiRequestDto(text)))
        }
    }

    fun checkAiStatus() {
        checkStatusState.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            checkStatusState.emit(aiRepository.aiCheckStatus())
        }
    }

    /**
     * The result reaches only collectors active when it is emitted.
     */
    fun checkAiAgreement() {
        viewModelScope.launch {
            agreementStatusState.emit(aiRepository.checkAiAgreement())
        }
    }

    fun setAiAgreements(agreementList: List<String>) {
        viewModelScope.launch {
            setAgreementsState.emit(aiRepository.setAgreements(agreementList))
        }
    }

}
