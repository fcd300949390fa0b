/*
 * Holds the referral screen's state and runs three repository calls: the eligibility check,
 * fetching a referral code and redeeming one. Each call sets its ApiState flow to Loading
 * synchronously, then a viewModelScope coroutine replaces it with the repository's result.
 * Eligibility is requested on construction, and the other two run only when called. Several
 * getters expose the same flows and vars under second names.
 */
package com.meltemex.gnc2.ui.referral

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.referral.EligibleReferralDto
import com.sysabex.data.network.dto.referral.ReferralCodeDto
import com.sysabex.data.network.dto.referral.UseReferralCodeDto
import com.sysabex.data.network.dto.startApp.ReferralGenerateDto
import com.sysabex.data.network.dto.startApp.ReferralRedeemDto
import com.sysabex.data.network.repository.ReferralRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReferralViewModel(
    private val referralRepository: ReferralRepository,
) : BaseViewModel() {

    /**
     * These are plain flags with no synchronisation. They are also read and written through
     * isInitialized and lastRequestTime below, so either name changes the same value.
     */
    var isHandled = false
    var lastTimestamp = 0L

    val infoMessage = MutableStateFlow<String?>(null)
    val infoMessageFlow: StateFlow<String?> = infoMessage.asStateFlow()
    val shareMessage = MutableStateFlow<String?>(null)
    val shareMessageFlow: StateFlow<String?> = shareMessage.asStateFlow()
    val copyMessage = MutableStateFlow<String?>(null)
    val copyMessageFlow: StateFlow<String?> = copyMessage.asStateFlow()
    /**
     * Starts as true, so the screen shows loading until something sets it to false.
     */
    val isLoading = MutableStateFlow<Boolean>(true)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()
    val countdownSeconds = MutableStateFlow<Long?>(null)
    val countdownSecondsFlow: StateFlow<Long?> = countdownSeconds.asStateFlow()
    val errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()
    /**
     * Text for the generate and redeem pages, built once at construction by fromJsonOrNew from the
     * resource names given. pageTitle below starts from redeemDto's title.
     */
    val generateDto: ReferralGenerateDto = fromJsonOrNew(ReferralGenerateDto::class.java, "referral.code.generate.json")
    val redeemDto: ReferralRedeemDto = fromJsonOrNew(ReferralRedeemDto::class.java, "referral.use.code.json")

    var isFirstLoad = true

    val eligibleReferralDto = MutableStateFlow<EligibleReferralDto?>(null)
    val eligibleReferralDtoFlow: StateFlow<EligibleReferralDto?> = eligibleReferralDto.asStateFlow()
    val rewardMessage = MutableStateFlow<String?>(null)
    val rewardMessageFlow: StateFlow<String?> = rewardMessage.asStateFlow()
    val bannerMessage = MutableStateFlow<String?>(null)
    val bannerMessageFlow: StateFlow<String?> = bannerMessage.asStateFlow()
    val pageTitle = MutableStateFlow<String?>(redeemDto.pageTitle)
    val pageTitleFlow: StateFlow<String?> = pageTitle.asStateFlow()

    val eligibleState = MutableStateFlow<ApiState<BaseDto<EligibleReferralDto>, BaseDto<EligibleReferralDto>>?>(null)
    val eligibleStateFlow = eligibleState.asStateFlow()

    val referralCodeState = MutableStateFlow<ApiState<BaseDto<ReferralCodeDto>, BaseDto<ReferralCodeDto>>?>(null)
    val referralCodeStateFlow = referralCodeState.asStateFlow()

    val useCodeState = MutableStateFlow<ApiState<BaseDto<UseReferralCodeDto>, BaseDto<UseReferralCodeDto>>?>(null)
    val useCodeStateFlow = useCodeState.asStateFlow()

    // The names the fragment, its collectors and the screens use for the values above
    val loading get() = isLoading
    val loadingFlow get() = isLoading
    /**
     * Points at rewardMessageFlow. loading and loadingFlow both return the mutable isLoading
     * itself, so callers using either name can write it.
     */
    val referralCodeFlow get() = rewardMessageFlow
    val eligibleReferral get() = eligibleReferralDto
    val eligibleReferralFlow get() = eligibleReferralDtoFlow
    var lastRequestTime: Long
        get() = lastTimestamp
        set(value) { lastTimestamp = value }
    var isInitialized: Boolean
        get() = isHandled
        set(value) { isHandled = value }
    /**
     * isActive reads and writes isFirstLoad, which starts as true.
     */
    var isActive: Boolean
        get() = isFirstLoad
        set(value) { isFirstLoad = value }

    /**
     * Runs before any collector attaches. Because the flows are StateFlows, a collector that
     * arrives later still gets the latest state, whether Loading or the result.
     */
    init {
        eligibleReferral()
    }

    private fun eligibleReferral() {
        eligibleState.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            val result = referralRepository.getEligibleReferral()
            eligibleState.emit(result)
        }
    }

    /**
     * Each call launches a new request. If calls overlap, whichever finishes last leaves its
     * result in referralCodeState. useReferralCode behaves the same way with useCodeState.
     */
    fun getReferralCode() {
        referralCodeState.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            val result = referralRepository.getReferralCode()
            referralCodeState.emit(result)
        }
    }

    fun useReferralCode(code: String) {
        useCodeState.tryEmit(ApiState.Loading)
        viewModelScope.launch {
            val result = referralRepository.useReferralCode(code)
            useCodeState.emit(result)
        }
    }
}
