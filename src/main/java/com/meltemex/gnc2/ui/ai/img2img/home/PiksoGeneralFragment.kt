/*
 * Hosts the image-to-image flow in one Compose view whose content is picked by currentScreen. The
 * collectors started in populateUI and the shared view model's screen flow keep updating
 * currentScreen. A photo comes from the picker callback or the profile photo, lands in the
 * activity-scoped shared view model and is turned into Base64 there for the transform request.
 * Check, transform and generation-status results map to SELECTION, PENDING or FAIL, and FAIL and
 * BAD_PROMPT raise a popup whose button goes back to SELECTION. Popups and a loading overlay are
 * drawn on top from the shared view model's flows.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentPiksoPhotoTransformBinding
import com.meltemex.gnc2.extensions.ImagePickerExtensions
import com.meltemex.gnc2.extensions.launchInFragment
import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import com.meltemex.gnc2.ui.ai.img2img.components.PiksoPopup
import com.meltemex.gnc2.ui.dialog.LoadingDialog
import com.meltemex.gnc2.ui.popup.PopupContent
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel
import com.sysabex.data.network.adapter.ApiState
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import popup.PopupState

@AndroidEntryPoint
class PiksoGeneralFragment :
    Hilt_PiksoGeneralFragment<FragmentPiksoPhotoTransformBinding>(R.layout.fragment_pikso_photo_transform)
    {
        val homeViewModel: PiksoHomeViewModel by viewModels()
        val photoFilterViewModel: PiksoPhotoFilterSelectionViewModel by viewModels()

        val profileEditViewModel: ProfileEditViewModel by viewModels()
        /**
         * Scoped to the activity, so any fragment that asks the activity for PiksoSharedViewModel
         * shares this screen, popup, image, file name and filter state.
         */
        val sharedViewModel: PiksoSharedViewModel by viewModels(ownerProducer = { requireActivity() })
        /**
         * The picker callback sets this even when no file name comes back; the shared view model's
         * URI is only updated when one does.
         */
        val selectedImageUri = mutableStateOf<Uri?>(null)

        /**
         * Null means no screen is chosen yet, and the Compose content then shows just the loading
         * dialog. Several collectors write it, so the latest write wins.
         */
        val currentScreen = mutableStateOf<PiksoScreen?>(null)

        lateinit var preferences: SharedPreferences

        lateinit var imagePickerExtensions: ImagePickerExtensions

        override fun populateUI() {
            // Starts the generation-status request and an image check labelled "filter". Their
            // results arrive through collectAiPhotoGenerationStatus and collectAiCheckImageStatus.
            homeViewModel.getAiPhotoGenerationStatus()
            photoFilterViewModel.checkImage("filter")

            collectAiCheckImageStatus()
            collectBase64Changes()
            collectProfileImage()
            collectTransformImageState()
            // Keeps the chosen photo for restoreSelectedImageUri
            launchInFragment { collectImageUri(this@PiksoGeneralFragment) }

            // The generation status is only needed when no navigation target is pending
            if (sharedViewModel.navigationLiveData.value == null)
                collectAiPhotoGenerationStatus()

            // With no binding no content is set, and the collectors above still run.
            binding?.composeView?.let { composeView ->
                setComposeContent(composeView) {
                    val currentPopup = remember { mutableStateOf<PopupState?>(null) }
                    val showLoading = remember { mutableStateOf(false) }
                    // Registers the LiveData observer once, tied to the view's lifecycle. When the
                    // navigation target differs from the shown screen, the screen is cleared to
                    // null, so the loading dialog shows until screenFlow or a collector sets one.
                    LaunchedEffect(key1 = Unit) {
                        sharedViewModel.navigationLiveData.observe(viewLifecycleOwner) {
                            if ((it as Any?) != currentScreen.value)
                                currentScreen.value = null
                        }
                    }
                    LaunchedEffect(key1 = Unit) {
                        sharedViewModel.screenFlow.collect {
                            currentScreen.value = it
                        }
                    }
                    LaunchedEffect(key1 = Unit) {
                        sharedViewModel.popupDataFlow.collect {
                            currentPopup.value = it
                        }
                    }
                    LaunchedEffect(key1 = Unit) {
                        sharedViewModel.isLoadingFlow.collect {
                            showLoading.value = it
                        }
                    }
                    // A null screen blocks the UI with the loading dialog; any set screen hides it
                    // before drawing.
                    if(currentScreen.value==null)
                        LoadingDialog(true)
                     else {
                        LoadingDialog(false)
                        when (currentScreen.value) {
                            PiksoScreen.SELECTION -> PhotoSelectionScreen(
                                requireView().findFragment(),
                                onCameraClick = CameraPermissionAction(this@PiksoGeneralFragment),
                                onGalleryClick = GalleryPermissionAction(this@PiksoGeneralFragment),
                                onBackClick = PopBackAction(this@PiksoGeneralFragment)
                            )

                            // Continuing sends the current filter parameters to transformImage.
                            // Its result comes back through collectTransformImageState, which
                            // moves to PENDING or FAIL.
                            PiksoScreen.TRANSFORM -> PiksoPhotoFilterSelectionScreen(
                                requireView().findFragment(),
                                onNavigateToSelection = {
                                    photoFilterViewModel.transformImage(
                                        sharedViewModel.selectedFilterParams.value
                                    )
                                }
                            )

                            PiksoScreen.PENDING -> PhotoTransformScreen(requireView().findFragment())

                            PiksoScreen.SUCCESS -> PiksoPhotoTransformSuccessScreen(
                                fragment = requireView().findFragment()
                            )

                            // Setting popup data reaches currentPopup through popupDataFlow, and
                            // the popup is drawn below. Its button returns to SELECTION, then
                            // onPrimaryClick clears the popup.
                            PiksoScreen.FAIL ->
                            {
                                sharedViewModel.setPopupData(
                                    PopupState(
                                        header = getStringSetting("gnc.ai.image2image.error.popup.header"),
                                        text = getStringSetting("gnc.ai.image2image.error.popup.text"),
                                        buttonTitle = getStringSetting("gnc.error.popup.button1.title"),
                                        buttonAction = {
                                            currentScreen.value = PiksoScreen.SELECTION
                                        },
                                ))

                            }

                            // Same flow as FAIL, with the restricted-image texts.
                            PiksoScreen.BAD_PROMPT -> {
                                sharedViewModel.setPopupData(
                                    PopupState(
                                        header = getStringSetting("gnc.ai.image2image.restiricted.image.error.popup.header"),
                                        text = getStringSetting("gnc.ai.image2image.restiricted.image.error.popup.text"),
                                        buttonTitle = getStringSetting("gnc.error.popup.button1.title"),
                                        buttonAction = {
                                            currentScreen.value = PiksoScreen.SELECTION
                                        },
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                    // Dismissing clears the popup only when it is cancelable. Either button runs
                    // its own action first and then clears it.
                    currentPopup.value?.let {
                        PiksoPopup(
                            isVisible = true,
                            onDismiss = {
                                if (it.cancelable) sharedViewModel.setPopupData(null)
                            },
                            title = it.header,
                            description = it.text,
                            primaryButtonText = it.buttonTitle,
                            onPrimaryClick = {
                                it.buttonAction?.invoke()
                                sharedViewModel.setPopupData(null)
                            },
                            secondaryButtonText = it.secondaryButtonTitle,
                            onSecondaryClick = {
                                it.secondaryButtonAction?.invoke()
                                sharedViewModel.setPopupData(null)
                            }
                        )
                    }
                    // Drawn last, so the isLoadingFlow overlay sits above both the screen and any
                    // popup.
                    LoadingDialog(
                        show = showLoading.value
                    )
                }
            }

        }

        private fun collectAiCheckImageStatus() {
            launchInFragment {
                photoFilterViewModel.checkImageEventsFlow.collect { state ->
                    if (state is ApiState.Error) {
                        // Replaces the whole Compose content set in populateUI with the error
                        // popup, so the screen switching, popups and loading overlay there stop
                        // being drawn in this view.
                        binding?.composeView?.let { composeView ->
                            setComposeContent(composeView) {
                                PopupContent(
                                    fragment = this@PiksoGeneralFragment,
                                    popup = state.popup,
                                    openDialog = remember { mutableStateOf(true) }
                                )
                            }
                        }
                    } else {
                        // Loading and the job's status (the screen it maps to) go through the full collector.
                        AiCheckStatusCollector(this@PiksoGeneralFragment).emit(state)
                    }
                }
            }
        }

        private fun collectBase64Changes() {
            launchInFragment {
                // Each emitted URI is encoded again, and a null URI clears base64Image.
                sharedViewModel.selectedImageUriFlow.collect { uri ->
                    sharedViewModel.base64Image.value = uri?.let { readBase64(it) }
                }
            }
        }

        /** The photo at uri (a picked file or the profile photo's address) as Base64, null if unreadable. */
        private suspend fun readBase64(uri: Uri): String? {
            // The resolver is fetched before switching threads, because requireContext needs the
            // fragment to be attached.
            val resolver = requireContext().contentResolver
            return withContext(Dispatchers.IO) {
                try {
                    // Web addresses, such as the profile photo's, are read over the network. Any
                    // other scheme is opened through the content resolver.
                    val input = if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream()
                    else resolver.openInputStream(uri)
                    // Reads the whole stream into memory. NO_WRAP gives a single line with no line
                    // breaks, and a null stream yields null.
                    input?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
                } catch (e: IOException) {
                    null
                }
            }
        }

        private fun collectProfileImage() {
            launchInFragment {
                // Each profile photo emission replaces the shared URI, with null when there is no
                // photo, and forces the selection screen.
                profileEditViewModel.photoUrl.collect { image ->
                    sharedViewModel.selectedImageUri.value = image?.let(Uri::parse)
                    currentScreen.value = PiksoScreen.SELECTION
                }
            }
        }

        private fun collectTransformImageState() {
            launchInFragment {
                // Loading leaves the screen unchanged. An error shows FAIL, and any other state
                // shows PENDING while the transformed image is awaited.
                photoFilterViewModel.transformImageEventsFlow.collect { state ->
                    if (state is ApiState.Error)
                        currentScreen.value = PiksoScreen.FAIL
                    else if (state !is ApiState.Loading)
                        currentScreen.value = PiksoScreen.PENDING
                }
            }
        }

        /**
         * Only started when no navigation target is pending. Otherwise this collector would pull
         * the screen back to SELECTION.
         */
        private fun collectAiPhotoGenerationStatus() {
            launchInFragment {
                // Loading leaves the screen unchanged. An error shows FAIL, and any other state
                // returns to SELECTION.
                homeViewModel.photoGenerationStatusStateFlow.collect { state ->
                    if (state is ApiState.Error)
                        currentScreen.value = PiksoScreen.FAIL
                    else if (state !is ApiState.Loading)
                        currentScreen.value = PiksoScreen.SELECTION
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The picker and its callback are set up in onCreate, before populateUI starts any
            // collector.
            imagePickerExtensions = ImagePickerExtensions(this)
            preferences = requireContext().getSharedPreferences("PIKSO_PREFERENCES", MODE_PRIVATE)
            // Runs once per picked image. The local URI is always stored, and the file name and
            // shared URI are stored only when a file name is given.
            imagePickerExtensions.callback = { uri, fileName ->
                selectedImageUri.value = uri
                fileName?.let {
                    // Inside apply, selectedImageUri resolves to the shared view model's property,
                    // not the fragment's field.
                    sharedViewModel.apply {
                        this.fileName.value = it
                        selectedImageUri.value = uri
                    }
                }
                // With a photo chosen, the style and gender step follows.
                TransformScreenAction(this).invoke()
            }
            // Swaps the window background while this fragment is resumed and restores the yellow
            // colour on stop. A colour resource given to getDrawable yields a plain colour
            // drawable.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    activity?.window?.setBackgroundDrawable(
                        activity?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.color.c_332F33
                            )
                        }
                    )
                }

                override fun onStop(owner: LifecycleOwner) {
                    activity?.window?.setBackgroundDrawable(
                        activity?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.color.gnc_yellow
                            )
                        }
                    )
                }
            })
        }
    }
