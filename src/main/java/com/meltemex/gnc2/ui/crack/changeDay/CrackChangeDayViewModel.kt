/*
 * Holds the screen state for choosing a left and a right day and sends that pair to the crack
 * repository. The UI edits leftDay, rightDay and selectedSide, then calls updateChangedState to
 * refresh hasChanges against the initial values. changeCrackDay pushes Loading and then the
 * repository result through one shared flow.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackChangeDayDto
import com.sysabex.data.network.dto.crack.translateDaysInEnglishUppercase
import com.sysabex.data.network.repository.CrackRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CrackChangeDayViewModel(private val crackRepository: CrackRepository) : BaseViewModel() {

    /**
     * Has no replay, so results emitted while nothing collects changeDayResults are dropped.
     */
    private val changeDayFlow =
        MutableSharedFlow<ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>>()

    val changeDayResults: SharedFlow<ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>> =
        changeDayFlow.asSharedFlow()


    val selectedSide = mutableStateOf<SelectedSide>(SelectedSide.LEFT_SIDE)
    val leftDay: MutableState<String?> = mutableStateOf(null)
    val rightDay: MutableState<String?> = mutableStateOf(null)
    val hasChanges = mutableStateOf(false)
    /**
     * Baseline for hasChanges; set it before the first updateChangedState call, or a null baseline
     * counts any chosen day as a change.
     */
    var initialLeftDay: String? = null
    var initialRightDay: String? = null
    val days = listOf(
        "PAZARTESİ", "SALI", "ÇARŞAMBA", "PERŞEMBE", "CUMA", "CUMARTESİ", "PAZAR"
    )

    /**
     * Runs in viewModelScope, so the request is cancelled with the ViewModel. Collectors always
     * see Loading first, then the repository's state.
     */
    fun changeCrackDay() {
        viewModelScope.launch {
            changeDayFlow.emit(ApiState.Loading)
            crackRepository.crackChangeDay(
                leftDay.value.translateDaysInEnglishUppercase(),
                rightDay.value.translateDaysInEnglishUppercase()
            ).let { changeDayFlow.emit(it) }
        }
    }

    fun updateChangedState() {
        // Example: initial left "SALI", now "CUMA" gives true; switching back to "SALI" gives
        // false again.
        hasChanges.value = initialLeftDay != leftDay.value || initialRightDay != rightDay.value
    }
}
