/*
 * Holds the state of the pro screen in state flows and fetches extra status, claim and history
 * data from the repository. Each request first sets its flow to Loading, then launches in
 * viewModelScope and emits the repository result into the same flow. Most private flows are paired
 * with a read-only view for observers and an internal alias under a descriptive name that
 * collectors write through. Construction starts the status request at once, or raises the
 * navigate-back flag when no token is available.
 */
package com.meltemex.gnc2.ui.pro

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.pro.common.ProBackground
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.pro.ExtraHistoryDto
import com.sysabex.data.network.dto.pro.ExtraStatusDto
import com.sysabex.data.network.dto.pro.MissionDto
import com.sysabex.data.network.repository.ProRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProViewModel(val repository: ProRepository) : BaseViewModel() {

    /**
     * Internal and mutable, so code in this module can replace the mission list directly; it
     * starts empty until something writes to it.
     */
    internal val missions: MutableStateFlow<List<MissionDto>> = MutableStateFlow(emptyList())
    val missionsFlow = missions.asStateFlow()

    /**
     * Null means no status request has started; otherwise it holds Loading or the repository
     * result.
     */
    private val extraStatus = MutableStateFlow<ApiState<BaseDto<ExtraStatusDto>, BaseDto<ExtraStatusDto>>?>(null)
    val extraStatusFlow = extraStatus.asStateFlow()

    /**
     * Both the flow and its view are internal, and mutableBusyFlow below returns this same
     * writable instance.
     */
    internal val busy = MutableStateFlow(false)
    internal val busyFlow = busy.asStateFlow()

    private val textOne = MutableStateFlow<String?>(null)
    val textOneFlow = textOne.asStateFlow()

    private val textTwo = MutableStateFlow<String?>(null)
    val textTwoFlow = textTwo.asStateFlow()

    private val textThree = MutableStateFlow<String?>(null)
    val textThreeFlow = textThree.asStateFlow()

    private val claimResponse = MutableStateFlow<ApiState<BaseDto<Void>, BaseDto<Void>>?>(null)
    val claimResponseFlow = claimResponse.asStateFlow()

    private val countOne = MutableStateFlow(0)
    val countOneFlow = countOne.asStateFlow()

    private val countTwo = MutableStateFlow(0)
    val countTwoFlow = countTwo.asStateFlow()

    private val countThree = MutableStateFlow(0)
    val countThreeFlow = countThree.asStateFlow()

    private val countFour = MutableStateFlow(0)
    val countFourFlow = countFour.asStateFlow()

    private val countFive = MutableStateFlow(0)
    val countFiveFlow = countFive.asStateFlow()

    private val countSix = MutableStateFlow(0)
    val countSixFlow = countSix.asStateFlow()

    private val historyResponse = MutableStateFlow<ApiState<BaseDto<ExtraHistoryDto>, BaseDto<ExtraHistoryDto>>?>(null)
    val historyResponseFlow = historyResponse.asStateFlow()

    internal val indices = MutableStateFlow<List<Int>>(emptyList())
    internal val indicesFlow = indices.asStateFlow()

    private val countSeven = MutableStateFlow(0)
    val countSevenFlow = countSeven.asStateFlow()

    private val countEight = MutableStateFlow(0)
    val countEightFlow = countEight.asStateFlow()

    private val countNine = MutableStateFlow(0)
    val countNineFlow = countNine.asStateFlow()

    private val flagOne = MutableStateFlow(false)
    val flagOneFlow = flagOne.asStateFlow()

    private val flagTwo = MutableStateFlow(false)
    val flagTwoFlow = flagTwo.asStateFlow()

    private val flagThree = MutableStateFlow(false)
    /**
     * This is the mutable flow itself rather than a read-only view, so the init block and
     * navigateBack both write to the value observers read here.
     */
    internal val flagThreeFlow = flagThree

    /**
     * Starts as Yellow until something writes a new background; configState returns this same
     * instance.
     */
    internal val uiState = MutableStateFlow<ProBackground>(ProBackground.Yellow)
    internal val uiStateFlow = uiState

    private val flagFour = MutableStateFlow(false)
    internal val flagFourFlow = flagFour

    private val flagFive = MutableStateFlow(false)
    internal val flagFiveFlow = flagFive

    // The names the collectors and screens read and write these values under
    internal val currentDateText get() = textOne
    /**
     * Each alias getter returns the existing flow instance, so a write through an alias reaches
     * collectors of the matching read-only flow.
     */
    internal val currentDateLabel get() = textTwo
    internal val nextMonthStartDate get() = textThree
    internal val remainingDays get() = countOne
    internal val remainingHours get() = countTwo
    internal val remainingMinutes get() = countThree
    internal val currentYear get() = countFour
    internal val completedMissionCount get() = countFive
    internal val totalMissionCount get() = countSix
    internal val currentMonth get() = countSeven
    internal val currentTarget get() = countEight
    internal val currentCompleted get() = countNine
    internal val monthlyMissionsCompleted get() = flagOne
    /**
     * The read-only counterpart of monthlyMissionsCompleted, for observers that should not write
     * the flag.
     */
    internal val monthlyMissionsCompletedFlow get() = flagOneFlow
    internal val allMissionsCompleted get() = flagTwo
    internal val navigateBack get() = flagThree
    internal val navigateBackFlow get() = flagThreeFlow
    internal val rewardTaken get() = flagFour
    internal val claimSucceeded get() = flagFive
    internal val mutableBusyFlow get() = busy
    internal val configState get() = uiState

    init {
        // The extra status is only requested when a usable token is present.
        val token = UserInfoHolder.userInfo?.token
        // Both a null token and a blank token count as missing.
        if (token != null && token.isNotBlank()) {
            // Loading is set synchronously before the launch, so observers see it before any
            // result arrives.
            extraStatus.tryEmit(ApiState.Loading)
            viewModelScope.launch { extraStatus.emit(repository.getExtraStatus(token)) }
        } else {
            // Without a token, extraStatus stays null and the screen is told to navigate back.
            flagThreeFlow.value = true
        }
    }

    fun loadClaim(header: String) {
        // A repeated call resets the flow to Loading; if calls overlap, whichever response
        // finishes last is what remains in the flow.
        claimResponse.tryEmit(ApiState.Loading)
        viewModelScope.launch { claimResponse.emit(repository.getExtraClaim(header)) }
    }

    fun loadHistory(header: String) {
        // The header is passed to the repository unchanged, and the same Loading-then-result order
        // applies as in loadClaim.
        historyResponse.tryEmit(ApiState.Loading)
        viewModelScope.launch { historyResponse.emit(repository.getExtraHistory(header)) }
    }
}
