/*
 * Loads the AI onboarding configuration once, at construction, and passes repository results to
 * the UI through two shared flows. Each public call launches a coroutine in viewModelScope, waits
 * for the repository call and emits the returned ApiState to its flow. The flows keep no replay,
 * so results emitted while nothing is collecting are lost.
 */
package com.meltemex.gnc2.ui.ai.img2img.onboarding

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.ai.img2img.components.AiOnboardingKeys
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementStatusDto
import com.sysabex.data.network.repository.AiRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AiOnboardingViewModel(
    private val aiRepository: AiRepository
) : BaseViewModel() {
    /**
     * The result is cast to AiOnboardingKeys, so a value of another type throws while the view
     * model is being built.
     */
    val onboardingConfig: AiOnboardingKeys =
        fromJsonOrNew(AiOnboardingKeys::class.java, "gnc.ai.hub.on.boarding.json.key.list") as AiOnboardingKeys

    val mutableAgreementStatus =
        MutableSharedFlow<ApiState<BaseDto<AiAgreementStatusDto>, BaseDto<AiAgreementStatusDto>>>()
    val agreementStatus = mutableAgreementStatus.asSharedFlow()

    private val mutableSetAgreementsResult = MutableSharedFlow<ApiState<BaseDto<Void>, BaseDto<Void>>>()
    val setAgreementsResult = mutableSetAgreementsResult.asSharedFlow()

    fun checkAiAgreement() {
        viewModelScope.launch {
            mutableAgreementStatus.emit(aiRepository.checkAiAgreement())
        }
    }

    /**
     * The list goes to the repository exactly as given.
     */
    fun setAiAgreements(agreementList: List<String>) {
        viewModelScope.launch {
            mutableSetAgreementsResult.emit(aiRepository.setAgreements(agreementList))
        }
    }
}
