/*
 * Backs a profile-edit form: it shows rows from a layout list read into ProfileEditDto and keeps a
 * mutable UserInfoRequestDto, seeded from UserInfoHolder.userInfo, that the UI fills through
 * updateUserField. updateUser checks the name, surname, nickname and e-mail. On the first failure
 * it emits a popup; otherwise it emits Loading and then the repository result on updateUserState.
 * Photo deletion clears the URL in this view model and in UserInfoHolder before calling the
 * repository. Uploads send the file as one multipart part and emit the result on
 * profilePhotoState.
 */
package com.meltemex.gnc2.ui.profileEdit

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import androidx.core.util.PatternsCompat
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.gameList.parseIntSetting
import com.meltemex.gnc2.util.ContextHolder
import com.meltemex.gnc2.util.validateFields
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.profile.ProfilePhotoDto
import com.sysabex.data.network.dto.startApp.ProfileEditDto
import com.sysabex.data.network.dto.startApp.ProfileEditItemType
import com.sysabex.data.network.dto.startApp.ProfileEditLayout
import com.sysabex.data.network.dto.userInfo.UserInfoDto
import com.sysabex.data.network.dto.userInfo.UserInfoRequestDto
import com.sysabex.data.network.repository.UserRepository
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@SuppressLint("MutableCollectionMutableState")
class ProfileEditViewModel(private val userRepository: UserRepository, val mediaStoreUtil: ContextHolder) :
    BaseViewModel() {

    var photoUri: Uri? = null
    var photoPath: String? = null

    /**
     * The full, unfiltered row list; the show and hide methods build the visible list from it and
     * never modify it.
     */
    private val profileEditDto: ProfileEditDto =
        fromJsonOrNew(ProfileEditDto::class.java, "profile.edit.item.list.json")
    /**
     * A snapshot taken at construction; edits go into this object only, and every field starts
     * null when UserInfoHolder.userInfo is null.
     */
    val userInfoRequest = UserInfoRequestDto(
        UserInfoHolder.userInfo?.email,
        UserInfoHolder.userInfo?.name,
        UserInfoHolder.userInfo?.lastName,
        UserInfoHolder.userInfo?.educationStatus,
        UserInfoHolder.userInfo?.universityName,
        UserInfoHolder.userInfo?.nickname,
        UserInfoHolder.userInfo?.birthDate,
        UserInfoHolder.userInfo?.profileImageUrl
    )

    /**
     * Matched against the title of each row's first item to find the university row.
     */
    private val universityLabel = "Üniversite"

    /**
     * Has no replay, so a popup emitted while nothing collects is dropped.
     */
    private val mutablePopup = MutableSharedFlow<PopupDto>()
    val popup: SharedFlow<PopupDto> = mutablePopup.asSharedFlow()

    private val mutableUiState = MutableStateFlow(ProfileEditUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Set to null by deleteProfilePhoto so the screen drops the current image.
     */
    val mutablePhotoUrl = MutableStateFlow(UserInfoHolder.userInfo?.profileImageUrl)
    val photoUrl = mutablePhotoUrl.asStateFlow()

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below profileEditDto
     * and mutableUiState, which it reads.
     */
    init {
        mutableUiState.update {
            // Starts from the full list; a null education status or one not listed below keeps it
            // unchanged.
            it.copy(profileEditLayout = profileEditDto.profileEditItemList.orEmpty().toMutableList())
        }

        // The university field is only shown to university students and graduates
        when (UserInfoHolder.userInfo?.educationStatus) {
            "Üniversite Mezunu", "Üniversite Öğrencisi" -> showUniversityLayouts()
            "Diğer", "Lise Mezunu", "Lise Öğrencisi" -> hideUniversityLayouts()
        }
    }

    private val mutableUpdateUserState =
        MutableSharedFlow<ApiState<BaseDto<UserInfoDto>, BaseDto<UserInfoDto>>>()
    val updateUserState = mutableUpdateUserState.asSharedFlow()


    /**
     * Restores the full list only if some row's first item is titled universityLabel; with no such
     * row the state is left as it was.
     */
    fun showUniversityLayouts() {
        profileEditDto.profileEditItemList?.forEach { layout ->
            if (layout.items?.firstOrNull()?.title == universityLabel) {
                mutableUiState.update { it.copy(profileEditLayout = profileEditDto.profileEditItemList!!.toMutableList()) }
            }
        }
    }

    /**
     * Rows whose items are null or empty also pass the filter, because a null title never equals
     * the label.
     */
    fun hideUniversityLayouts() {
        val hiddenLayouts = mutableListOf<ProfileEditLayout>()
        profileEditDto.profileEditItemList?.forEach { layout ->
            if (layout.items?.firstOrNull()?.title != universityLabel) {
                hiddenLayouts.add(layout)
            }
        }

        mutableUiState.update {
            it.copy(profileEditLayout = hiddenLayouts)
        }
    }

    /**
     * Only stores the value; nothing is checked or sent until updateUser runs. A null type, or any
     * type not listed, just logs.
     */
    fun updateUserField(type: ProfileEditItemType?, value: String) {
        when (type) {
            ProfileEditItemType.NAME -> userInfoRequest.name = value
            ProfileEditItemType.SURNAME -> userInfoRequest.lastName = value
            ProfileEditItemType.NICKNAME -> userInfoRequest.nickname = value
            ProfileEditItemType.EMAIL -> userInfoRequest.email = value
            ProfileEditItemType.BIRTH_DATE -> userInfoRequest.birthDate = value
            ProfileEditItemType.UNIVERSITY -> userInfoRequest.universityName = value
            ProfileEditItemType.EDUCATION -> userInfoRequest.educationStatus = value
            else -> Log.e("ProfileEditViewModel", "setUpdatedUser: type is null")
        }
    }

    /**
     * A missing setting becomes 0, and with a maximum of 0 any non-blank name fails: "Ali" has
     * length 3, which is greater than 0, so CharacterLimit is shown.
     */
    private val minCharacterCount = parseIntSetting("profile.edit.character.min") ?: 0
    private val maxCharacterCount = parseIntSetting("profile.edit.character.max") ?: 0

    /**
     * Launches its own coroutine so that non-suspending callers can emit.
     */
    fun setInfoPopup(popup: PopupDto) {
        viewModelScope.launch {
            mutablePopup.emit(popup)
        }
    }

    fun updateUser() {
        viewModelScope.launch {
            // Name, surname and nickname: required, within length limits, letters and digits only
            validateFields(
                userInfoRequest.name.orEmpty(),
                userInfoRequest.lastName.orEmpty(),
                userInfoRequest.nickname.orEmpty()
            ) {
                // Each check runs only while isValid is still true, so the first failing check
                // picks the popup. For example, with a minimum of 2, the name "a" gets
                // CharacterLimit even though later checks would also run.
                if (text.isBlank() && isValid) {
                    isValid = false
                    popup = PopupDto.RequiredField
                }
                if (text.length < minCharacterCount && isValid) {
                    isValid = false
                    popup = PopupDto.CharacterLimit
                }
                if (text.length > maxCharacterCount && isValid) {
                    isValid = false
                    popup = PopupDto.CharacterLimit
                }
                // Allows ASCII letters, digits and the Turkish letters listed; spaces, hyphens and
                // apostrophes fail.
                if (!Regex("^[a-zA-Z0-9çÇğĞıİöÖşŞüÜ]*$").matches(text) && isValid) {
                    isValid = false
                    popup = PopupDto.AlphaNumeric
                }
            }.firstOrNull { !it.isValid }?.let {
                it.popup?.let(::setInfoPopup)
                return@launch
            }

            // An empty e-mail is allowed, a non-empty one must be well-formed
            validateFields(userInfoRequest.email.orEmpty()) {
                // Blank text skips the pattern check, so an empty or whitespace-only e-mail is
                // accepted.
                if ((text.isEmpty() || !PatternsCompat.EMAIL_ADDRESS.matcher(text).matches()) && isValid &&
                    text.isNotBlank()
                ) {
                    isValid = false
                    popup = PopupDto.EmailValidation
                }
            }.firstOrNull { !it.isValid }?.let {
                it.popup?.let(::setInfoPopup)
                return@launch
            }
            // Collectors see Loading before the request starts; the result follows from the child
            // coroutine below.
            mutableUpdateUserState.emit(ApiState.Loading)

            viewModelScope.launch {
                mutableUpdateUserState.emit(userRepository.updateUser(userInfoRequest))
            }
        }
    }

    /**
     * Distinguishes a usable stored photo URL from none, so deletion can return early.
     */
    sealed class ProfilePhotoState {
        data class HasPhoto(val url: String) : ProfilePhotoState()
        data object Empty : ProfilePhotoState()
    }

    fun deleteProfilePhoto() {
        viewModelScope.launch {
            // Only a non-null, non-empty and non-blank URL counts as a photo; for example "  "
            // yields Empty and nothing is deleted.
            val photoState: ProfilePhotoState = UserInfoHolder
                .userInfo
                ?.profileImageUrl
                .takeIf {
                    it?.isNotEmpty() ?: false
                }?.takeIf {
                    it.isNotBlank()
                }?.let {
                    ProfilePhotoState.HasPhoto(it)
                } ?: ProfilePhotoState.Empty

            when (photoState) {
                is ProfilePhotoState.Empty -> return@launch
                is ProfilePhotoState.HasPhoto -> {
                    // Local copies are cleared before the request and the request's result is not
                    // emitted, so the screen shows no photo whatever the server answers.
                    mutablePhotoUrl.value = null
                    userInfoRequest.profileImageUrl = null
                    // Updates the shared holder so that other screens reading userInfo also lose
                    // the URL.
                    UserInfoHolder.userInfo = UserInfoHolder.userInfo?.copy(profileImageUrl = null)
                    userRepository.deleteProfilePhoto()
                }
            }
        }
    }

    private val mutableProfilePhotoState =
        MutableSharedFlow<ApiState<BaseDto<ProfilePhotoDto>, BaseDto<ProfilePhotoDto>>>()
    val profilePhotoState = mutableProfilePhotoState.asSharedFlow()

    /**
     * A null file returns without emitting, and no Loading state is sent before the upload.
     */
    fun uploadProfilePhoto(image: File?) {
        viewModelScope.launch {
            image ?: return@launch

            val photoFile = image.let {
                // Every file is labelled with this media type and sent under the form field
                // "profile" with its own file name.
                val mediaType = "image/jpg".toMediaTypeOrNull()
                val requestFile = it.asRequestBody(mediaType)
                MultipartBody.Part.createFormData("profile", it.name, requestFile)
            }

            mutableProfilePhotoState.emit(userRepository.uploadProfilePhoto(photoFile))
        }
    }
}
