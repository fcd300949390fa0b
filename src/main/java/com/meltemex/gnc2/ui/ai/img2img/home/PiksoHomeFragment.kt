/*
 * Shows the AI image home screen, driven by two streams from PiksoHomeViewModel. A status request
 * is fired first. Its result swaps the loader slot, shows an error popup, or, on success, stores
 * the returned data in the view model and builds the home screen inside a bottom sheet with three
 * options. A second stream reports an image check and opens the AI chat deeplink on success. A
 * lifecycle observer sets the window colour while the screen is resumed and switches it to another
 * colour once the fragment stops.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentPiksoHomeBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.launchInLifecycle
import com.meltemex.gnc2.ui.ai.AiChooserItemType
import com.meltemex.gnc2.ui.ai.AiOption
import com.meltemex.gnc2.ui.ai.img2img.components.AiScreenWithBottomSheet
import com.meltemex.gnc2.ui.ai.img2img.onboarding.AiOnboardingFragment
import com.meltemex.gnc2.ui.popup.showPopup
import com.sysabex.data.network.adapter.ApiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PiksoHomeFragment : Hilt_PiksoHomeFragment<FragmentPiksoHomeBinding>(R.layout.fragment_pikso_home) {
    /**
     * Scoped to this fragment through viewModels(), so its state survives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: PiksoHomeViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun setupViews() {
        // Starts the status request whose Loading, Error and Success states the collector below
        // renders.
        viewModel.getAiPhotoGenerationStatus()
        launchInLifecycle {
            viewModel.photoGenerationStatusStateFlow.collect {
                when (it) {
                    is ApiState.Error -> {
                        // On Error the loader slot gets the same content as on Success, and the
                        // popup slot shows the popup carried by the error. The main compose view
                        // is left as it was.
                        binding?.composeLoader?.bindCompose(`ComposableSingletons$PiksoHomeFragmentKt`.`lambda-1`)
                        binding?.composePopup?.bindCompose {
                            showPopup(popup = it.popup)
                        }
                    }
                    is ApiState.Loading -> {
                        // Loading is the only state that binds this second loader content; Error
                        // and Success both switch back to the other one.
                        binding?.composeLoader?.bindCompose(`ComposableSingletons$PiksoHomeFragmentKt`.`lambda-2`)
                    }
                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose(`ComposableSingletons$PiksoHomeFragmentKt`.`lambda-1`)
                        // When the body or its data is null, the filter state and navigation data
                        // keep their previous values, but the screen below is still bound.
                        it.body?.data?.let { statusResponse ->
                            viewModel.text2ImgFilterState.value = statusResponse
                            viewModel.updateNavigationData(statusResponse)
                        }

                        // Rebound on every Success, so a later Success replaces the whole
                        // composition, bottom sheet included.
                        binding?.composeView?.bindCompose {
                            // Tied to this composition, so a hide coroutine still running when the
                            // composition leaves is cancelled.
                            val coroutineScope = rememberCoroutineScope()
                            AiScreenWithBottomSheet(
                                options = listOf(
                                    AiOption(
                                        getStringSetting("ai.bottomsheet.user.agreement"),
                                        R.drawable.ic_document,
                                        AiChooserItemType.KVKK
                                    ),
                                    AiOption(
                                        getStringSetting("ai.bottomsheet.how.to.use"),
                                        R.drawable.ic_question_mark_chooser,
                                        AiChooserItemType.HOW_TO_USE
                                    ),
                                    AiOption(getStringSetting("ai.bottomsheet.cancel"), R.drawable.ic_cross, AiChooserItemType.CANCEL),
                                ),
                                onOptionClick = { option, modalBottomSheetState ->
                                    coroutineScope.launch {
                                        // Close bottom sheet
                                        modalBottomSheetState.hide()
                                    }.invokeOnCompletion {
                                        // And right after screen redirect to the option
                                        when (option.type) {
                                            // invokeOnCompletion runs once the hide coroutine
                                            // ends, even if it was cancelled, so routing follows
                                            // the sheet closing. For example, choosing HOW_TO_USE
                                            // first hides the sheet, then opens the agreement
                                            // deeplink with the how-to-use template name.
                                            AiChooserItemType.HOW_TO_USE -> {
                                                Router.handleDeeplink(
                                                    view,
                                                    Deeplink.AiAgreement(AiOnboardingFragment.howToUseTemplateName)
                                                )
                                            }
                                            // Cancel does nothing beyond closing the sheet.
                                            AiChooserItemType.CANCEL -> Unit
                                            // Opens the KVKK deeplink with AiOnboardingFragment's
                                            // user agreement template name.
                                            AiChooserItemType.KVKK -> Router.handleDeeplink(
                                                view,
                                                Deeplink.AiKvkk(AiOnboardingFragment.userAgreementTemplateName)
                                            )
                                            else -> Log.d("AiOnboardingFragment", "else")
                                        }
                                    }
                                }
                            ) {
                                // The sheet state supplied by AiScreenWithBottomSheet is passed
                                // through to PiksoHomeScreen together with the fragment that owns
                                // the root view.
                                PiksoHomeScreen(
                                    requireView().findFragment(),
                                    bottomSheetState = it
                                )
                            }
                        }
                    }
                    else -> {
                        // Any other ApiState subtype is only logged.
                        Log.d("ProFragment", "observeStatusResponse: ")
                    }
                }
            }
        }

        launchInLifecycle {
            // Handles the loader the same way as the status stream, but a Success navigates away
            // instead of rebuilding the screen.
            viewModel.checkImageSharedFlow.collect {
                when (it) {
                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose(`ComposableSingletons$PiksoHomeFragmentKt`.`lambda-1`)
                        binding?.composePopup?.bindCompose {
                            // Unlike the status popup, this one is given an open flag that starts
                            // true and is remembered across recompositions.
                            showPopup(popup = it.popup, openDialog = remember { mutableStateOf(true) })
                        }
                    }
                    is ApiState.Loading -> {
                        binding?.composeLoader?.bindCompose(`ComposableSingletons$PiksoHomeFragmentKt`.`lambda-2`)
                    }
                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose(`ComposableSingletons$PiksoHomeFragmentKt`.`lambda-1`)
                        // The Success body is not read; reaching this state alone opens the AI
                        // chat.
                        Router.handleDeeplink(view, Deeplink.AiChat)
                    }
                }
            }
        }

        // The observer is added to the fragment's lifecycle, not the view's, so it fires on every
        // resume and stop of the fragment.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                activity?.let { activity ->
                    val drawable = ContextCompat.getDrawable(activity, R.color.c_332F33)
                    // Reapplied on every resume, so the colour comes back after returning from
                    // another screen.
                    activity.window.setBackgroundDrawable(drawable)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                // When the activity is null the colour change is skipped; otherwise the window
                // switches to gnc_yellow, which stays set after this screen stops.
                activity?.let { activity ->
                    val drawable = ContextCompat.getDrawable(activity, R.color.gnc_yellow)
                    activity.window.setBackgroundDrawable(drawable)
                }
            }
        })
    }
}
