/*
 * Keeps the crack screen's state as Compose mutable states, which the UI reads and writes, plus
 * one status flow filled when the view model is created. On init, Loading goes into a replay-1
 * shared flow. The repository's status for fromCrackPage is then emitted and the replay cache is
 * cleared. provideFactory wraps an assisted CrackViewModelFactory so that the fromCrackPage flag
 * reaches the constructor.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackItem
import com.sysabex.data.network.dto.crack.CrackStatusDto
import com.sysabex.data.network.dto.crack.CrackType
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.startApp.CrackSecondScreenDto
import com.sysabex.data.network.repository.CrackRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CrackViewModel(
    private val crackRepository: CrackRepository,
    fromCrackPage: Boolean
) : BaseViewModel() {
    /**
     * A plain var rather than mutable state, so changing it does not trigger recomposition.
     */
    var isCrackEnabled = false
    private val mutableLoadingFlow = MutableStateFlow(false)
    val loadingFlow = mutableLoadingFlow.asStateFlow()
    /**
     * This flow replays Loading until the status result comes, so the screen's collector, which
     * subscribes after init, still sees it; the result is not replayed to a later collector.
     */
    private val mutableCrackStatusFlow:
            MutableSharedFlow<ApiState<BaseDto<CrackStatusDto>, BaseDto<CrackStatusDto>>> =
        MutableSharedFlow(replay = 1)
    val crackStatusFlow = mutableCrackStatusFlow.asSharedFlow()

    /**
     * Read once, when the view model is built, from the named JSON file.
     */
    val secondScreenConfig = fromJsonOrNew(CrackSecondScreenDto::class.java, "crack.secondscreen.json")

    val crackTypeState = mutableStateOf(CrackType.IDLE)
    val crackItems = mutableStateOf(listOf<CrackItem>())
    val crackTitle = mutableStateOf("")
    val crackSubtitle = mutableStateOf("")
    val crackMessage = mutableStateOf("")
    /**
     * Starts as a list holding one empty string rather than an empty list, so its size is 1 before
     * any options are set.
     */
    val crackOptions = mutableStateOf(listOf(""))
    val isDialogShown = mutableStateOf(false)
    val crackUrl = mutableStateOf("")
    val crackLink = mutableStateOf("")
    val isCrackVerified = mutableStateOf(false)
    val crackPassword = mutableStateOf("")
    val crackPopup = mutableStateOf<PopupDto?>(null)
    /** The prize page's button leads back home. */
    val crackRegularPrizeLink = "tcellgnc://homepage"
    val crackEligible = mutableStateOf(false)

    init {
        // tryEmit cannot fail here: with no subscribers yet, the value goes straight into the
        // replay cache.
        mutableCrackStatusFlow.tryEmit(ApiState.Loading)
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared first.
        viewModelScope.launch {
            mutableCrackStatusFlow.emit(
                crackRepository.getCrackStatus(
                    fromCrackPage
                )
            )
            // Subscribers that are already collecting keep what they received. Only the cached
            // copy is dropped.
            mutableCrackStatusFlow.resetReplayCache()
        }
    }

    /**
     * Each call to create receives the per-screen flag that the constructor needs.
     */
    interface CrackViewModelFactory {
        fun create(fromCrackPage: Boolean): CrackViewModel
    }

    companion object {
        // Builds a ViewModelProvider.Factory that passes fromCrackPage to the assisted factory.
        fun provideFactory(
            factory: CrackViewModelFactory,
            fromCrackPage: Boolean
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and a CrackViewModel is always built. Because the cast is
                // unchecked, a request for another type fails only where the result is used.
                return factory.create(fromCrackPage) as T
            }
        }
    }
}
