/*
 * Passes two AI repository calls to the screens as one-off results. checkImage checks an image for
 * the given AI type, and transformImage sends an image-to-image request. Each starts a coroutine
 * in viewModelScope and emits the repository's ApiState into its own shared flow. Screens collect
 * the read-only flows.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.lifecycle.viewModelScope

import com.meltemex.gnc2.base.BaseViewModel
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.AiDto
import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import com.sysabex.data.network.dto.ai.image2image.CheckImageResponseDto
import com.sysabex.data.network.repository.AiRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PiksoPhotoFilterSelectionViewModel(private val aiRepository: AiRepository) : BaseViewModel() {

    /**
     * With no replay or buffer, a result emitted while nothing is collecting is lost, so a screen
     * must be collecting before it calls checkImage.
     */
    private val _checkImageEvents = MutableSharedFlow<ApiState<BaseDto<CheckImageResponseDto>, BaseDto<CheckImageResponseDto>>>()
    val checkImageEventsFlow = _checkImageEvents.asSharedFlow()

    private val _transformImageEvents = MutableSharedFlow<ApiState<BaseDto<AiDto>, BaseDto<AiDto>>>()
    val transformImageEventsFlow = _transformImageEvents.asSharedFlow()

    // Check Image — emits to _checkImageEvents (ApiState flow)
    fun checkImage(aiType: String) {
        // Each call starts its own coroutine, so results from calls that overlap may arrive in any
        // order. All are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _checkImageEvents.emit(aiRepository.getAiCheckImage(aiType))
        }
    }

    // Transform Image — emits to _transformImageEvents (ApiState flow)
    fun transformImage(request: AiImage2ImageRequestDto) {
        viewModelScope.launch {
            _transformImageEvents.emit(aiRepository.getAiImage2Image(request))
        }
    }
}
