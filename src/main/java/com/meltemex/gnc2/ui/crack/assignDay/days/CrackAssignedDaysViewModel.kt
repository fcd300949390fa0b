/*
 * Fetches crack day data from CrackRepository and holds a loading flag for the screen.
 * getCrackDays launches a coroutine in viewModelScope that waits for the repository result and
 * emits it on crackDays. The flag is one state flow, read-only as loadingState and writable as
 * loading.
 */
package com.meltemex.gnc2.ui.crack.assignDay.days

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackDayDto
import com.sysabex.data.network.repository.CrackRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CrackAssignedDaysViewModel(private val repository: CrackRepository) : BaseViewModel() {
    /**
     * Starts as false.
     */
    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()
    /** The flag the screen sets when the day-reveal video has played. */
    val loading: MutableStateFlow<Boolean> get() = _loadingState
    /**
     * This flow has no replay and no buffer, so emit waits for collectors, and a result emitted
     * with no collector is dropped. The screen must collect crackDays before calling getCrackDays.
     */
    private val mutableCrackDays =
        MutableSharedFlow<ApiState<BaseDto<CrackDayDto>, BaseDto<CrackDayDto>>>()
    val crackDays: SharedFlow<ApiState<BaseDto<CrackDayDto>, BaseDto<CrackDayDto>>> =
        mutableCrackDays.asSharedFlow()

    /**
     * Each call starts its own request, so repeated calls each emit a separate result.
     */
    fun getCrackDays() {
        viewModelScope.launch {
            mutableCrackDays.emit(repository.getCrackDay())
        }
    }
}
