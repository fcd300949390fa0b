/*
 * Holds the image-to-image state that the screens of this flow share: navigation data, current
 * screen, chosen photo, gender and style, progress, prompt, messages, popup and loading flag. Most
 * values are public mutable flows, and the read-only flows mirror them. selectedFilterParams
 * combines gender, Base64 image and style id into a request that is kept up to date. clearState
 * resets the selection, and restoreSelectedImageUri reloads a saved photo URI from preferences.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import com.sysabex.data.network.dto.ai.image2image.Image2ImageNavigationData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

import popup.PopupState

class PiksoSharedViewModel : ViewModel() {

    val navigationData = MutableLiveData<Image2ImageNavigationData>()
    /**
     * This is the same MutableLiveData object as navigationData, not a read-only view, so a write
     * through either one reaches the same observers.
     */
    val navigationLiveData = navigationData

    val screen = MutableStateFlow<PiksoScreen?>(null)
    val screenFlow = screen.asStateFlow()

    private val _selectedPosition = MutableStateFlow<Int?>(null)
    val selectedPositionFlow = _selectedPosition.asStateFlow()

    private val _progress = MutableStateFlow<Int?>(null)
    val progressFlow = _progress.asStateFlow()

    val prompt = MutableStateFlow<String?>(null)
    val promptFlow = prompt.asStateFlow()

    val selectedImageUri = MutableStateFlow<Uri?>(null)
    val selectedImageUriFlow = selectedImageUri.asStateFlow()

    val message = MutableStateFlow<String?>(null)
    val messageFlow = message.asStateFlow()

    val popupData = MutableStateFlow<PopupState?>(null)
    val popupDataFlow = popupData.asStateFlow()

    val isLoading = MutableStateFlow(false)
    val isLoadingFlow = isLoading.asStateFlow()

    /** The chosen photo's file name, its Base64 text, the chosen gender (0 man, 1 woman) and style. */
    val fileName = MutableStateFlow<String?>(null)
    val base64Image = MutableStateFlow<String?>(null)
    val selectedGender = MutableStateFlow<Int?>(null)
    /**
     * A change to gender, image or this id rebuilds selectedFilterParams. Because it is shared
     * eagerly in viewModelScope, it stays current even with no collector, and null values go into
     * the request unchanged.
     */
    val selectedFilterId = MutableStateFlow<Int?>(null)

    /** The image-to-image request made of the chosen gender, photo and style. */
    val selectedFilterParams: StateFlow<AiImage2ImageRequestDto> =
        combine(selectedGender, base64Image, selectedFilterId) { gender, image, filterId ->
            AiImage2ImageRequestDto(gender, image, filterId)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AiImage2ImageRequestDto())

    fun restoreSelectedImageUri(context: Context) {
        // The saved URI is used only when none is held in memory, so a URI already chosen in this
        // session is never replaced.
        if (selectedImageUri.value == null) {
            val sharedPreferences = context.getSharedPreferences("PIKSO_PREFERENCES", Context.MODE_PRIVATE)
            val savedUriString = sharedPreferences.getString("pikso_selected_image_uri", null)
            // If the key is missing, savedUriString is null and the URI stays null.
            selectedImageUri.value = savedUriString?.let { Uri.parse(savedUriString) }
        }
    }

    /**
     * navigationData, message, popupData and isLoading keep their values. Saved preferences are
     * not cleared, so a later restoreSelectedImageUri can bring back the stored URI.
     */
    fun clearState() {
        _selectedPosition.value = null
        _progress.value = null
        prompt.value = null
        selectedImageUri.value = null
        screen.value = null
        fileName.value = null
        base64Image.value = null
        selectedGender.value = null
        selectedFilterId.value = null
    }

    /**
     * The popup stays until it is replaced or cleared with null.
     */
    fun setPopupData(popupData: PopupState?) {
        // this is needed because the parameter hides the property of the same name.
        this.popupData.value = popupData
    }
}
