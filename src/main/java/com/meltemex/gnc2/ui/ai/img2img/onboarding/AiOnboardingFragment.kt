/*
 * Shows an AI onboarding screen only when the server reports that the user has not yet accepted an
 * AI agreement, and otherwise sends the user on to the Pikso deeplink. setupViews marks the status
 * as loading, starts the check in the view model and collects two state streams. agreementStatus
 * drives the loader, the error popup and the choice between onboarding and navigation, while
 * setAgreementsResult handles the later submission of agreements and also ends in Pikso on
 * success. Bottom-sheet options are routed to deeplinks only after the sheet has hidden, and a
 * lifecycle observer recolours the window background while this screen is in front.
 */
package com.meltemex.gnc2.ui.ai.img2img.onboarding

import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentAiOnboardingBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.launchInFragment
import com.meltemex.gnc2.ui.ai.AiChooserItemType
import com.meltemex.gnc2.ui.ai.AiOption
import com.meltemex.gnc2.ui.ai.img2img.components.AiScreenWithBottomSheet
import com.meltemex.gnc2.ui.loading.LoadingDialog
import com.meltemex.gnc2.ui.popup.showPopup
import com.sysabex.data.network.adapter.ApiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AiOnboardingFragment :
    Hilt_AiOnboardingFragment<FragmentAiOnboardingBinding>(R.layout.fragment_ai_onboarding) {
    /**
     * Scoped to this fragment, so both collectors below and the composed onboarding screen share
     * one instance and its state.
     */
    private val viewModel: AiOnboardingViewModel by viewModels()

    @OptIn(ExperimentalMaterialApi::class)
    override fun setupViews() {
        // Pushing Loading before the check starts lets the collector show the loader immediately,
        // instead of showing nothing until the first server answer arrives.
        viewModel.mutableAgreementStatus.tryEmit(ApiState.Loading)
        // Launched in viewModelScope rather than the fragment's scope, so the request is not
        // cancelled when the fragment's view is torn down.
        viewModel.viewModelScope.launch {
            viewModel.checkAiAgreement()
        }
        launchInFragment {
            viewModel.agreementStatus.collect {
                when (it) {
                    is ApiState.Error -> {
                        // The loader is hidden before the popup is bound so the two overlays are
                        // not shown together; the popup comes from the error state itself.
                        binding?.composeLoader?.bindCompose { LoadingDialog(isLoading = false) }
                        binding?.composePopup?.bindCompose { showPopup(it.popup) }
                    }
                    is ApiState.Loading -> {
                        binding?.composeLoader?.bindCompose { LoadingDialog(isLoading = true) }
                    }
                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose { LoadingDialog(isLoading = false) }
                        // Only an explicit false shows onboarding: a null body, null data or null
                        // flag takes the else branch and navigates away, exactly as true does.
                        if (it.body?.data?.agreementExist == false) {
                            binding?.composeView?.bindCompose {
                                val coroutineScope = rememberCoroutineScope()
                                val options =
                                    listOf(
                                        AiOption(
                                            title = getStringSetting("ai.bottomsheet.user.agreement"),
                                            iconRes = R.drawable.ic_document,
                                            type = AiChooserItemType.KVKK,
                                        ),
                                        AiOption(
                                            title = getStringSetting("ai.bottomsheet.how.to.use"),
                                            iconRes = R.drawable.ic_question_mark_chooser,
                                            type = AiChooserItemType.HOW_TO_USE,
                                        ),
                                        AiOption(
                                            title = getStringSetting("ai.bottomsheet.cancel"),
                                            iconRes = R.drawable.ic_cross,
                                            type = AiChooserItemType.CANCEL,
                                        ),
                                    )
                                // The option handler first hides the sheet and acts in
                                // invokeOnCompletion, so navigation starts only after the hide
                                // coroutine finishes.
                                AiScreenWithBottomSheet(
                                    options = options,
                                    onOptionClick = { option, sheetState ->
                                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                            when (option.type) {
                                                AiChooserItemType.KVKK -> Router.handleDeeplink(
                                                    view,
                                                    Deeplink.AiKvkk(userAgreementTemplateName),
                                                )
                                                // Cancel only needed the sheet hidden, so the
                                                // completion lambda returns without navigating.
                                                AiChooserItemType.CANCEL -> return@invokeOnCompletion
                                                AiChooserItemType.HOW_TO_USE -> Router.handleDeeplink(
                                                    view,
                                                    Deeplink.AiAgreement(howToUseTemplateName),
                                                )
                                                else -> {
                                                    // Any other chooser type is only logged and leaves
                                                    // the screen as it is.
                                                    Log.d("AiOnboardingFragment", "else")
                                                }
                                            }
                                        }
                                    },
                                ) {
                                    // requireView().findFragment() resolves back to this fragment,
                                    // handing the screen the same view model and the sheet state
                                    // supplied by AiScreenWithBottomSheet.
                                    AiOnboardingScreen(
                                        fragment = requireView().findFragment(),
                                        viewModel = viewModel,
                                        bottomSheetState = it,
                                    )
                                }
                            }
                        } else {
                            // Agreement already exists (or no status was returned)
                            parentFragmentManager.popBackStack()
                            // The back stack is popped before routing so that leaving Pikso does
                            // not return to this onboarding screen.
                            Router.handleDeeplink(
                                view = view,
                                deeplink = Deeplink.Pikso,
                            )
                        }
                    }
                    // A null status is only logged; no loader or screen is bound for it.
                    null -> {
                        Log.d("AiAgreement", "Agreement null")
                    }
                }
            }
        }
        launchInFragment {
            viewModel.setAgreementsResult.collect {
                when (it) {
                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose { LoadingDialog(isLoading = false) }
                        binding?.composePopup?.bindCompose {
                            // A new state starting at true is passed on each error, so every
                            // failed submission shows its popup again.
                            showPopup(it.popup, popupShownState = mutableStateOf(true))
                        }
                    }
                    is ApiState.Loading -> {
                        binding?.composeLoader?.bindCompose { LoadingDialog(isLoading = true) }
                    }
                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose { LoadingDialog(isLoading = false) }
                        // Same exit as an existing agreement: remove this screen, then open Pikso.
                        parentFragmentManager.popBackStack()
                        Router.handleDeeplink(
                            view = view,
                            deeplink = Deeplink.Pikso,
                        )
                    }
                    else -> {
                        Log.d("AiFragment", "collectSetAiAgreements: else")
                    }
                }
            }
        }
        // The observer is tied to this fragment's lifecycle, so the background changes follow it
        // being resumed and stopped.
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    activity?.let {
                        // Passing a colour resource to getDrawable yields a plain colour drawable,
                        // which fills the window behind this screen while it is resumed.
                        ContextCompat.getDrawable(it, R.color.c_332F33).also { drawable ->
                            it.window.setBackgroundDrawable(drawable)
                        }
                    }
                }

                // On stop the yellow background is restored for the screens that follow.
                override fun onStop(owner: LifecycleOwner) {
                    activity?.let {
                        ContextCompat.getDrawable(it, R.color.gnc_yellow).also { drawable ->
                            it.window.setBackgroundDrawable(drawable)
                        }
                    }
                }
            },
        )
    }

    companion object {
        /**
         * Companion values are read once, when the companion is first used, so later changes to
         * these settings are not picked up while the process lives.
         */
        val userAgreementTemplateName = getStringSetting("ai.user.agreeement.template.name")
        val howToUseTemplateName = getStringSetting("ai.how.to.use.template.name")
    }
}
