/*
 * Runs an AI chat screen that reacts to five state flows from two view models, each collected
 * through collectWhenStarted. Setup asks for the agreement status when AI is not yet enabled. If
 * no agreement exists, a popup's accept button saves both template names, and that save's success
 * leads to checkAiStatus. If an agreement exists, checkAiStatus is called directly. A successful
 * status builds the chat screen, appends the reply and decides whether input is enabled. The image
 * and profile-photo flows add replies to the same message list, and a matching deeplink clears the
 * chat and checks the status again.
 */
package com.meltemex.gnc2.ui.ai

import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentAiBinding
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.extensions.collectWhenStarted
import com.meltemex.gnc2.extensions.isRestrictedContext
import com.meltemex.gnc2.ui.ai.agreement.AiAgreementPopup
import com.meltemex.gnc2.ui.popup.showPopup
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.dto.ai.AiMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class AiFragment : Hilt_AiFragment<FragmentAiBinding>(R.layout.fragment_ai) {
    /**
     * The screen name is the path of the AI_CHAT deeplink type.
     */
    override fun getScreenName(): String = DeeplinkTypes.AI_CHAT.path

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and keep their
     * state, such as messages and aiEnabled, when the view is recreated.
     */
    private val aiViewModel: AiViewModel by viewModels()
    private val profileEditViewModel: ProfileEditViewModel by viewModels()

    /**
     * These values are read from settings once, when the companion is first initialized, and are
     * reused for the agreement save and for the two bottom-sheet deeplinks.
     */
    companion object {
        val agreementTemplateName: String = getStringSetting("ai.user.agreeement.template.name")
        val howToUseTemplateName: String = getStringSetting("ai.how.to.use.template.name")
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun setupViews() {


        // aiEnabled becomes true only on a successful status check, so a view model that has
        // already seen one skips this agreement request when the view is rebuilt.
        if (!aiViewModel.aiEnabled) {
            aiViewModel.checkAiAgreement()

        }

        // Collects the result of saving the agreements that the agreement popup's positive button
        // starts.
        collectWhenStarted {
            aiViewModel.setAgreementsEvents.collect {
                when (it) {
                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        binding?.composePopup?.bindCompose {
                            showPopup(
                                it.popup,
                                isVisible = mutableStateOf(true)
                            )
                        }
                    }

                    is ApiState.Loading -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingShown()
                        }
                    }

                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        // isProcessing is set true before the status check, while the
                        // GetPictureAiAction deeplink sets it false before its own check.
                        aiViewModel.isProcessing.value = true
                        aiViewModel.checkAiStatus()
                    }

                    else -> {
                        Log.d("AiFragment", "collectSetAiAgreements: else")
                    }
                }
            }
        }

        collectWhenStarted {
            aiViewModel.checkStatusFlow.collect { status ->
                when (status) {
                    is ApiState.Loading -> {
                        // Without the walkthrough a typing indicator is shown, otherwise the loader
                        if (!appSettings.didShowWalkthrough.first()) {
                            // The "..." message is appended only when contains finds no equal
                            // message in the list, so repeated Loading emissions leave a single
                            // placeholder, which removeTypingIndicator is called to take out on
                            // success.
                            val loadingMessage = AiMessage(message = "...", isUser = false)
                            if (!aiViewModel.messages.value.contains(loadingMessage)) {
                                aiViewModel.messages.value += loadingMessage
                            }
                        } else {
                            binding?.composeLoader?.bindCompose {
                                LottieLoading()
                            }
                        }
                    }

                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        // Marks AI as enabled, so the agreement check in setupViews is skipped on
                        // later setups with this view model.
                        aiViewModel.aiEnabled = true
                        analyticsSender.trackAIPictureStatusEvent(
                            userId = UserInfoHolder.userInfo?.userId,
                            aiSuccess = "true",
                            aiFailReason = null
                        )
                        // Every successful status replaces the composeView content, including the
                        // TutorialBackground set at the end of setupViews, with the chat screen
                        // and its three bottom-sheet options.
                        binding?.composeView?.bindCompose {
                            AiScreenWithBottomSheet(
                                view = requireView(),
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
                                    AiOption(
                                        getStringSetting("ai.bottomsheet.cancel"),
                                        R.drawable.ic_cross,
                                        AiChooserItemType.CANCEL
                                    )
                                ),
                                onOptionClick = { it ->
                                    when (it.type) {
                                        // KVKK and HOW_TO_USE both open the AiAgreement deeplink
                                        // and differ only in the template name they pass; CANCEL
                                        // triggers nothing here.
                                        AiChooserItemType.KVKK -> Router.handleDeeplink(
                                            view,
                                            Deeplink.AiAgreement(agreementTemplateName)
                                        )

                                        AiChooserItemType.CANCEL -> {}
                                        AiChooserItemType.HOW_TO_USE -> Router.handleDeeplink(
                                            view,
                                            Deeplink.AiAgreement(howToUseTemplateName)
                                        )

                                        else -> {
                                            Log.d("AiFragment", "else")
                                        }
                                    }
                                }, analyticsSender, binding
                            )
                        }
                        // The placeholder is removed before the reply is added, so "..." never
                        // remains above the answer.
                        aiViewModel.removeTypingIndicator()

                        // Each field is read null-safely, so a missing body still adds a bot
                        // message whose text and image are null.
                        val messageText = status.body?.data?.message
                        val imageUrl = status.body?.data?.imageUrl

                        val aiMessage = AiMessage(
                            message = messageText,
                            isUser = false,
                            imageUrl = imageUrl
                        )
                        aiViewModel.addMessage(aiMessage)

                        val body = status.body
                        val chatActive = body?.data?.chatActive == true

                        // This is true only when a context exists and isRestrictedContext returns
                        // true for it; a detached fragment with a null context gives false.
                        val isSafe = context?.let { ctx -> isRestrictedContext(ctx) } == true

                        // Input is enabled only when both values are true. For example, chatActive
                        // true with a null context gives false, and chatActive missing with a
                        // context that checks true also gives false.
                        aiViewModel.inputEnabled.value = chatActive && isSafe


                    }

                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        binding?.composePopup?.bindCompose {
                            showPopup(
                                status.popup,
                                isVisible = mutableStateOf(true)
                            )
                        }

                        // A failure is tracked with the popup's description as the reason, which
                        // is null when the error carries no popup.
                        analyticsSender.trackAIPictureStatusEvent(
                            userId = UserInfoHolder.userInfo?.userId,
                            aiSuccess = "false",
                            aiFailReason = status.popup?.description
                        )
                    }

                    else -> {
                        Log.d("AiFragment", "collectCheckAiStatus null")
                    }
                }
            }
        }



        // Image requests use the same placeholder handling as the status Loading branch, but
        // without the walkthrough check.
        collectWhenStarted {
            aiViewModel.imageFlow.collect { imageState ->
                when (imageState) {
                    is ApiState.Loading -> {
                        val loadingMessage = AiMessage(message = "...", isUser = false)
                        if (!aiViewModel.messages.value.contains(loadingMessage)) {
                            aiViewModel.messages.value =
                                aiViewModel.messages.value + loadingMessage
                        }

                    }

                    is ApiState.Success -> {
                        aiViewModel.removeTypingIndicator()

                        // The reply built from an image result carries only text and no imageUrl.
                        val messageText = imageState.body?.data?.message
                        val aiMessage = AiMessage(message = messageText, isUser = false)
                        aiViewModel.addMessage(aiMessage)
                    }

                    is ApiState.Error -> {
                        binding?.composePopup?.bindCompose {
                            showPopup(
                                imageState.popup,
                                isVisible = mutableStateOf(true)
                            )
                        }
                    }

                    else -> {
                        Log.d("AiFragment", "else")
                    }
                }
            }
        }

        // Collects the profile photo update and drives the loader for each of its states.
        collectWhenStarted {
            profileEditViewModel.profilePhotoState.collect { profilePhotoState ->

                when (profilePhotoState) {
                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                    }

                    is ApiState.Loading -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingShown()
                        }
                    }

                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        // The returned URL is written into the profile view model, and a
                        // confirmation text taken from settings is added to the chat.
                        profileEditViewModel.mutablePhotoUrl.value =
                            profilePhotoState.body?.data?.profilePhotoUrl
                        aiViewModel.addMessage(
                            AiMessage(

                                getStringSetting("gnc.aiphotogeneration.makeprofilepicture.toas.message"),
                                isUser = false,
                            )

                        )
                    }

                    null -> {
                        Log.d("ProfileEditFragment", "collectProfileImage: null")
                    }
                }
            }
        }

        collectWhenStarted {
            aiViewModel.agreementStatusFlow.collect {
                // The when lists Error, Loading, Success and null, and has no else branch.
                when (it) {
                    is ApiState.Error -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        binding?.composePopup?.bindCompose {
                            showPopup(
                                it.popup,
                                isVisible = mutableStateOf(true)
                            )
                        }
                    }

                    is ApiState.Loading -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingShown()
                        }
                    }

                    is ApiState.Success -> {
                        binding?.composeLoader?.bindCompose {
                            LoadingHidden()
                        }
                        // Only an explicit false shows the popup; true, or null data, goes to
                        // checkAiStatus in the else branch.
                        if (it.body?.data?.agreementExist == false) {
                            binding?.composePopup?.bindCompose {
                                // Accepting sends both template names to setAiAgreements, whose
                                // result arrives on setAgreementsEvents. Declining pops the back
                                // stack and leaves the screen.
                                AiAgreementPopup(
                                    view = requireView(),
                                    onPositive = {
                                        aiViewModel.setAiAgreements(
                                            listOf(
                                                agreementTemplateName,
                                                howToUseTemplateName
                                            )
                                        )
                                    },
                                    onNegative = {
                                        findNavController().popBackStack()
                                    },
                                    dismissOnClickOutside = true,
                                    context = requireContext()
                                )
                            }
                        } else {

                            // An existing agreement skips the popup and goes straight to the
                            // status check.
                            aiViewModel.checkAiStatus()


                        }
                    }

                    null -> {
                        Log.d("AiAgreement", "Agreement null")
                    }
                }
            }
        }

        // The tutorial background is placed only while the chat has no messages, and the first
        // successful status replaces it.
        if (aiViewModel.messages.value.isEmpty()) {
            binding?.composeView?.bindCompose {
                TutorialBackground()

            }
        }
    }
    /**
     * Returns true when the action is consumed here and false for any other route, so the caller
     * can handle those itself.
     */
    override fun onDeeplinkAction(route: IAction): Boolean {
        return when (route) {
            is Deeplink.GetPictureAiAction -> {
                // Finds the screen now on top by taking the primary navigation fragment of the nav
                // host's child fragment manager.
                val fragment = parentFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val currentFragment = fragment?.childFragmentManager?.primaryNavigationFragment

                // When the route's text contains "chatAi" in any letter case and an AiFragment is
                // already on top, the action is reported as handled and nothing is reset.
                if (route.toString().contains("chatAi", ignoreCase = true) && currentFragment is com.meltemex.gnc2.ui.ai.AiFragment) {
                    Log.v("DEEPLINK", "Already in AiFragment, triggering refreshFromPush()")
                    return true
                }

                // Otherwise the chat is cleared and processing is marked false before a fresh
                // status check, so the next status reply starts an empty conversation.
                aiViewModel.isProcessing.value = false
                aiViewModel.messages.value = emptyList()
                aiViewModel.checkAiStatus()

                true
            }

            else -> false
        }
    }

}
