package com.meltemex.gnc2.ui.ai.img2img.home

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import com.sysabex.data.network.dto.ai.image2image.Image2ImageNavigationData

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import popup.PopupState

class PiksoSharedViewModel : ViewModel() {

    val navigationData = MutableLiveData<Image2ImageNavigationData>()
    /**
     * Same object as navigationData, not a copy, so a value set through either name shows in both.
     */
    val navigationLiveData = navigationData

    private val _screen = MutableStateFlow<PiksoScreen?>(null)
    val screenFlow = _screen.asStateFlow()

    private val _selectedPosition = MutableStateFlow<Int?>(null)
    val selectedPositionFlow = _selectedPosition.asStateFlow()

    private val _progress = MutableStateFlow<Int?>(null)
    val progressFlow = _progress.asStateFlow()

    private val _prompt = MutableStateFlow<String?>(null)
    val promptFlow = _prompt.asStateFlow()

    private val _selectedImageUri = MutableStateFlow<Uri?>(null)
    val selectedImageUriFlow = _selectedImageUri.asStateFlow()

    private val _message = MutableStateFlow<String?>(null)
    val messageFlow = _message.asStateFlow()

    private val _popupData = MutableStateFlow<PopupState?>(null)
    val popupDataFlow = _popupData.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow = _isLoading.asStateFlow()

    fun restoreSelectedImageUri(context: Context) {
        // A uri already held in memory wins, and the saved preference is read only while none is
        // selected.
        if (_selectedImageUri.value == null) {
            val sharedPreferences = context.getSharedPreferences("PIKSO_PREFERENCES", Context.MODE_PRIVATE)
            val savedUriString = sharedPreferences.getString("pikso_selected_image_uri", null)
            // A missing key leaves the uri null.
            _selectedImageUri.value = savedUriString?.let { Uri.parse(savedUriString) }
        }
    }

    /**
     * Leaves navigationData, message, popupData and isLoading unchanged.
     */
    fun clearState() {
        _selectedPosition.value = null
        _progress.value = null
        _prompt.value = null
        _selectedImageUri.value = null
        _screen.value = null
    }

    /**
     * Nothing in this class sets popupData back to null, so the last popup stays until replaced.
     */
    fun setPopupData(popupData: PopupState) {
        _popupData.value = popupData
    }
}
