/*
 * Hosts the profile edit screen. It lets the user take a photo, pick one from the gallery or
 * delete the current one, uploads the chosen image through the view model, and shows loaders and
 * popups from the view model's state flows. The activity-result launchers are fields, and each one
 * forwards its result to a companion handler that takes the fragment explicitly. Camera path:
 * permission granted, then a cache temp file is wrapped as a FileProvider uri, stored in
 * viewModels.photoUri, and filled by TakePicture. That uri is then decoded and uploaded on
 * defaultDispatcher. Back presses compare the edited request with UserInfoHolder.userInfo and show
 * an unsaved-changes popup when they differ.
 */
package com.meltemex.gnc2.ui.profileEdit

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.ProfileEditFragmentBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.ImageUtils
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.gameList.parseBooleanSetting
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.popup.model.PopupUI
import com.meltemex.gnc2.ui.popup.view.NewPopup
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import dagger.hilt.android.AndroidEntryPoint
import mapper.PopupMapper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ProfileEditFragment :
    Hilt_ProfileEditFragment<ProfileEditFragmentBinding>(R.layout.profile_edit_fragment) {

    companion object {
        /**
         * Does nothing when the permission is denied. The uri is saved in viewModels.photoUri
         * before the camera starts because TakePicture reports only a Boolean, so
         * onTakePictureResult must read the target uri back from the view model.
         */
        private fun onCameraPermissionResult(
            fragment: ProfileEditFragment,
            isGranted: Boolean
        ) = with(fragment) {
            if (isGranted) {
                lifecycleScope.launch {
                    val multimediaFile: File = File.createTempFile(
                        "tmp_image_file",
                        ".jpg",
                        requireContext().cacheDir
                    )
                    multimediaFile.createNewFile()
                    multimediaFile.deleteOnExit()
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws and the camera is never launched.
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.meltemex.gnc2.provider",
                        multimediaFile
                    )
                    viewModels.photoUri = uri
                    takeImageResult.launch(uri)
                }
            }
        }

        /**
         * A false result, for example when the user backs out of the camera, skips the upload. A
         * missing photoUri also ends the coroutine quietly. Decoding and compressing run on
         * defaultDispatcher to keep bitmap work off the main thread.
         */
        private fun onTakePictureResult(fragment: ProfileEditFragment, isSuccess: Boolean) {
            if (isSuccess) {
                fragment.lifecycleScope.launch {
                    val uri = fragment.viewModels.photoUri ?: return@launch
                    withContext(fragment.defaultDispatcher) { uploadImage(fragment, uri) }
                }
            }
        }

        /**
         * OpenDocument delivers null when the picker is dismissed, so nothing happens then.
         * Otherwise persistable read access is taken on the document uri before it is decoded and
         * uploaded.
         */
        private fun onGalleryResult(fragment: ProfileEditFragment, uri: Uri?) {
            fragment.lifecycleScope.launch {
                if (uri == null) return@launch
                fragment.requireActivity().contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                uri.let { uploadUri ->
                    withContext(fragment.defaultDispatcher) { uploadImage(fragment, uploadUri) }
                }
            }

        }

        /**
         * Without cached user info there is nothing to compare against, so it leaves at once.
         * Otherwise eight fields of viewModels.userInfoRequest are compared with the cached user.
         * A difference in any one of them, for example only profileImageUrl after a new photo,
         * shows the UnsavedChanges popup instead of navigating up.
         */
        private fun handleBackNavigation(fragment: ProfileEditFragment) {
            with(fragment) {
                val original = UserInfoHolder.userInfo
                if (original == null) {
                    findNavController().navigateUp()
                    return
                }
                val request = viewModels.userInfoRequest
                val isNotChanged =
                    request.name == original.name && request.lastName == original.lastName && request.nickname == original.nickname && request.email == original.email && request.universityName == original.universityName && request.birthDate == original.birthDate && request.educationStatus == original.educationStatus && request.profileImageUrl == original.profileImageUrl
                if (isNotChanged) {
                    findNavController().navigateUp()
                } else {
                    // The shared popupVisible flag is set before binding so NewPopup opens
                    // visible. Its dismiss callback resets the flag to false.
                    popupVisible.value = true
                    binding?.composePopup?.bindCompose {
                        NewPopup(
                            popup = PopupDto.UnsavedChanges,
                            view = requireView(),
                            popupMapper = popupMapper,
                            dismiss = { popupVisible.value = false },
                            visible = popupVisible
                        )
                    }
                }
            }
        }

        /**
         * Proceeds when the setting is true or null, since only an explicit false fails the check.
         * For example, an unset value still uploads. The uri string goes into photoPath, which the
         * profilePhotoState collector shows after a successful upload. Any exception is only
         * logged, so no upload request is made.
         */
        private fun uploadImage(fragment: ProfileEditFragment, uri: Uri) {
            if (parseBooleanSetting("gnc.client.profil.cdn.switch") != false) {
                fragment.viewModels.photoPath = uri.toString()
                try {
                    val file = File.createTempFile("profile_", ".jpg")
                    val bitmap =
                        BitmapFactory.decodeStream(
                            fragment.requireContext().contentResolver.openInputStream(uri)
                        )
                    // Writes the decoded bitmap at quality 90 first, so the file already holds an
                    // image if no corrected bitmap comes back.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, FileOutputStream(file))
                    val correctedImage =
                        ImageUtils.correctOrientation(bitmap, fragment.requireContext(), uri)
                    val correctedStream: InputStream? =
                        correctedImage?.let { correctedBitmap ->
                            val baos = ByteArrayOutputStream()
                            correctedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                            ByteArrayInputStream(baos.toByteArray())
                        }

                    // Overwrite the temp file with the orientation-corrected image, if there is one
                    correctedStream?.use { input ->
                        FileOutputStream(file).use { tmpFileOutputStream ->
                            input.copyTo(tmpFileOutputStream)
                        }
                    }
                    // The file sent here holds the orientation-corrected JPEG at quality 80 when
                    // correctOrientation returns a bitmap, else the quality-90 JPEG written above.
                    fragment.viewModels.uploadProfilePhoto(file)
                } catch (e: Exception) {
                    Log.e("ProfileEditFragment", "uploadImage: ", e)
                }
            }
        }
    }

    /**
     * Maps PopupDto into the UI model that NewPopup renders for the unsaved-changes popup.
     */
    @Inject
    lateinit var popupMapper: PopupMapper<PopupDto, PopupUI>

    /**
     * Dispatcher used by the companion handlers for decoding, compressing and writing the image.
     */
    @Inject
    lateinit var defaultDispatcher: CoroutineDispatcher

    override fun getScreenName() = DeeplinkTypes.PROFILE_EDIT.path

    /**
     * Holds the edit request, photoUri, photoPath and the popup, photo and update state flows that
     * setupViews collects.
     */
    private val viewModels: ProfileEditViewModel by viewModels()

    /**
     * Registered as field initializers so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires. Each lambda passes
     * this to the matching companion handler.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { onCameraPermissionResult(this, it) }
    private val takeImageResult: ActivityResultLauncher<Uri> =
        registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { onTakePictureResult(this, it) }
    private val selectImageFromGalleryResult: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.OpenDocument()
        ) { onGalleryResult(this, it) }

    /**
     * Shared by handleBackNavigation, which sets it to true, and NewPopup, which reads it and
     * clears it on dismiss.
     */
    private val popupVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The base class gets the first chance, and its true result ends handling. NavigateUpAction
     * leaves without the unsaved-changes check. SaveProfileAction starts updateUser, whose outcome
     * arrives through updateUserState. Any other action returns false.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        if (super.onDeeplinkAction(route)) return true
        when (route) {
            is Deeplink.NavigateUpAction -> {
                findNavController().navigateUp()
                return true
            }
            is Deeplink.SaveProfileAction -> {
                viewModels.updateUser()
                return true
            }
        }
        return false
    }

    override fun setupViews() {
        launchCoroutineRepeatOnLifecycle {
            // Each emission rebinds composePopup with a new remembered state set to true, so every
            // emitted popup appears even after an earlier one was dismissed.
            viewModels.popup.collect { popup ->
                binding?.composePopup?.bindCompose {
                    val shouldShowPopup = remember { mutableStateOf(true) }
                    ShowPopup(
                        popup = popup,
                        dismissOnClickOutside = true,
                        shouldShowPopup = shouldShowPopup
                    )
                }
            }
        }

        launchCoroutineRepeatOnLifecycle {
            // On success, the cached user's profileImageUrl is updated from the response body, but
            // the displayed image becomes the local photoPath. On error, the display reverts to
            // the cached URL, so a failed upload shows the previous photo.
            viewModels.profilePhotoState.collect { photo ->
                when (photo) {
                    is ApiState.Loading ->
                        binding?.composeLoader?.bindCompose(visibleLoadingDialog)

                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose(hiddenLoadingDialogSecond)
                        photo.body?.data?.let {
                            UserInfoHolder.userInfo = UserInfoHolder.userInfo?.copy(
                                profileImageUrl = it.profilePhotoUrl
                            )
                        }
                        viewModels.mutablePhotoUrl.value = viewModels.photoPath
                    }

                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose(hiddenLoadingDialog)
                        viewModels.mutablePhotoUrl.value = UserInfoHolder.userInfo?.profileImageUrl
                    }

                    // A null state is only logged.
                    null -> {
                        Log.d("ProfileEditFragment", "collectProfile: ")
                    }

                    else -> {}
                }
            }
        }

        // Bound to this fragment's lifecycle and enabled from the start, so system back always
        // goes through the unsaved-changes check while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = handleBackNavigation(this@ProfileEditFragment)
            }
        )

        // Collects photoUrl with lifecycle awareness, so the photo list recomposes with each new
        // URL value.
        binding?.composeView?.bindCompose {
            val profilePhotoUrl by viewModels.photoUrl.collectAsStateWithLifecycle()
            ProfileList(profileIcon = profilePhotoUrl, analyticsSender = analyticsSender)
        }

        launchCoroutineRepeatOnLifecycle {
            // On success, the whole cached user is replaced with the response data, so later
            // back-navigation checks compare against the saved values. Success and error both show
            // a popup whose dismiss pops the back stack. Success texts come from string settings.
            // Error texts come from the popup carried in the error state, and a missing field is
            // passed as null.
            viewModels.updateUserState.collect { update ->
                when (update) {
                    is ApiState.Loading ->
                        binding?.composeLoader?.bindCompose(visibleLoadingDialog)

                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose(hiddenLoadingDialogSecond)
                        update.body?.data?.let {
                            UserInfoHolder.userInfo = it
                        }
                        binding?.composePopup?.bindCompose {
                            val shouldShowPopup = remember { mutableStateOf(true) }
                            ShowPopup(
                                shouldShowPopup = shouldShowPopup,
                                popup = PopupDto(
                                    title = getStringSetting("profil.edit.success.popup.title"),
                                    description = getStringSetting("profil.edit.success.popup.desc"),
                                    type = PopupType.SUCCESS,
                                    button = ButtonDto(
                                        getStringSetting("profil.edit.success.popup.button")
                                    )
                                ),
                                dismiss = { findNavController().popBackStack() }
                            )
                        }
                    }

                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose(hiddenLoadingDialog)
                        binding?.composePopup?.bindCompose {
                            val shouldShowPopup = remember { mutableStateOf(true) }
                            ShowPopup(
                                popup = PopupDto(
                                    title = update.popup?.title,
                                    description = update.popup?.description,
                                    type = PopupType.FAIL,
                                    button = ButtonDto(update.popup?.button?.title, null)
                                ),
                                dismiss = { findNavController().popBackStack() },
                                shouldShowPopup = shouldShowPopup
                            )
                        }
                    }

                    else -> {
                        Log.d("ProfileEditFragment", "collectUserUpdate: ")
                    }
                }
            }
        }
    }

    /**
     * Builds four fixed options. CAMERA asks for the camera permission first, which leads into the
     * permission, capture and upload chain. GALLERY opens the document picker. DELETE calls
     * deleteProfilePhoto inside a coroutine tied to the fragment's lifecycle. CANCEL falls through
     * to the else branch and only logs. A null profileIcon is passed as an empty string.
     * onBackClick runs the same unsaved-changes check as the system back button.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ProfileList(profileIcon: String?, analyticsSender: AnalyticsSender) {
        val list =
            listOf(
                ProfileEditChooserDto(
                    title = "Kamera",
                    type = ProfileEditUpdateType.CAMERA,
                    icon = R.drawable.ic_camera
                ),
                ProfileEditChooserDto(
                    title = "Galeri",
                    type = ProfileEditUpdateType.GALLERY,
                    icon = R.drawable.ic_gallery
                ),
                ProfileEditChooserDto(
                    title = "Sil",
                    type = ProfileEditUpdateType.DELETE,
                    icon = R.drawable.ic_trash
                ),
                ProfileEditChooserDto(
                    title = "Vazgeç",
                    type = ProfileEditUpdateType.CANCEL,
                    icon = R.drawable.ic_cross
                )
            )
        ProfileEditChooser(
            view = requireView(),
            viewModel = viewModels,
            options = list,
            profileIcon = profileIcon ?: "",
            onOptionClick = { option ->
                when (option.type) {
                    ProfileEditUpdateType.CAMERA -> permissionLauncher.launch(Manifest.permission.CAMERA)
                    ProfileEditUpdateType.GALLERY -> selectImageFromGalleryResult.launch(arrayOf("image/*"))
                    ProfileEditUpdateType.DELETE -> lifecycleScope.launch {
                        viewModels.deleteProfilePhoto()
                    }
                    else -> Log.d("ProfileEditFragment", "onOptionClick: ")
                }
            },
            analyticsSender = analyticsSender,
            onBackClick = { handleBackNavigation(this) }
        )
    }
}
