/*
 * Carries the splash screen's startup data as two observable states fed by the repository. Loading
 * the bulk content sets the start-app state to Loading at once, then replaces it with the
 * repository's result when the coroutine finishes. The control state is mirrored from the
 * repository's control flow, starting as soon as the view model is created. Both states start as
 * null until something is requested or received.
 */
package com.meltemex.gnc2.ui.splash

import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.core.model.StartAppDto
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.control.ControlDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.repository.StartAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SplashViewModel(private val repository: StartAppRepository) : BaseViewModel() {

    private val mutableStartApp =
        MutableStateFlow<ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>>?>(null)
    val startAppState: StateFlow<ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>>?> =
        mutableStartApp.asStateFlow()

    private val mutableControl = MutableStateFlow<ResponseState<ControlDto>?>(null)
    val controlState: StateFlow<ResponseState<ControlDto>?> = mutableControl.asStateFlow()


    fun loadCmsBulk() {
        // Set before launching so observers see Loading immediately; each call launches another
        // request whose result overwrites the state when it finishes.
        mutableStartApp.value = ApiState.Loading
        viewModelScope.launch {
            mutableStartApp.value = repository.getCmsBulk()
        }
    }


    /**
     * Which popup, if any, is showing; the confirm and dismissed cases also carry title and
     * message text.
     */
    sealed class PopupState {
        object PopupHidden : PopupState()
        class PopupShown(val popup: PopupDto) : PopupState()
        class PopupConfirm(val popup: PopupDto, val title: String, val message: String) :
            PopupState()

        class PopupDismissed(val popup: PopupDto, val title: String, val message: String) :
            PopupState()
    }

    init {
        // Mirror the repository's control flow into the exposed state
        viewModelScope.launch {
            // stateIn suspends until the first value arrives, then keeps collecting for as long as
            // viewModelScope lives.
            repository.control().stateIn(viewModelScope).collect {
                mutableControl.emit(it)
            }
        }
    }

}
