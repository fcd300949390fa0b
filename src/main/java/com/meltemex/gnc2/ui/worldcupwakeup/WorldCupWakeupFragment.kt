/*
 * Shows the World Cup wakeup screen and two Compose popups, all driven by state held in
 * WorldCupWakeupViewModel. An approval popup asks the user to confirm creating or deleting a
 * wakeup for a match link. Its OK button sends the worldCupSave deeplink, which onDeeplinkAction
 * handles by closing the popup, showing the loader and calling confirmToggle. A second popup shows
 * the result title and text. Collecting uiState swaps the loader composable, and after Success or
 * Error the fragment writes Initial back to uiStateFlow.
 */
package com.meltemex.gnc2.ui.worldcupwakeup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.meltemex.gnc2.R
import com.meltemex.gnc2.databinding.FragmentWorldCupWakeupBinding
import com.meltemex.gnc2.deeplink.ActionHandler
import com.meltemex.gnc2.deeplink.Deeplink
import com.meltemex.gnc2.deeplink.IAction
import com.meltemex.gnc2.extensions.launchCoroutineRepeatOnLifecycle
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.popup.ShowPopup
import com.meltemex.gnc2.ui.popup.model.PopupUI
import com.meltemex.gnc2.ui.popup.view.NewPopup
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.button.ButtonType
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.PopupMapper

@AndroidEntryPoint
class WorldCupWakeupFragment :
    Hilt_WorldCupWakeupFragment<FragmentWorldCupWakeupBinding>(R.layout.fragment_world_cup_wakeup),
    ActionHandler {

    private val viewModel by viewModels<WorldCupWakeupViewModel>()

    @Inject
    lateinit var popupMapper: PopupMapper<PopupDto, PopupUI>

    override fun populateUI() {
        binding?.composeView?.bindCompose {
            WorldCupWakeupScreen(fragment = this, viewModel = viewModel)
        }

        binding?.composePopup?.bindCompose {

            // isLoading picks the wording here: when true, the create texts are used for the
            // title, text and buttons; when false, the delete texts are used.
            if (viewModel.showResultDialog.value) {
                NewPopup(
                    data = PopupDto(
                        title = if (viewModel.isLoading.value) getStringSetting("gnc.worldcup.create.approval.title") else getStringSetting("gnc.worldcup.delete.approval.title"),
                        text = viewModel.dialogLink.value?.let { link ->
                            val matchTitle = viewModel.getMatchTitle(link)
                            // The same isLoading flag chooses the body text, so a single popup
                            // serves both the create and delete approvals.
                            val text = if (viewModel.isLoading.value) getStringSetting("gnc.worldcup.create.approval.text") else getStringSetting("gnc.worldcup.delete.approval.text")
                            // The {0} placeholder is replaced with the match title. For example,
                            // the text "Wake me for {0}" with the title "A - B" becomes "Wake me
                            // for A - B". When dialogLink is null, the body is an empty string.
                            text.replace("{0}", matchTitle)
                        }.orEmpty(),
                        type = PopupType.INFO,
                        buttonCancelDto = ButtonDto(
                            text = if (viewModel.isLoading.value) getStringSetting("gnc.worldcup.create.approval.button.cancel") else getStringSetting("gnc.worldcup.delete.approval.button.cancel"),
                            type = ButtonType.OUTLINED
                        ),
                        buttonOkDto = ButtonDto(
                            text = if (viewModel.isLoading.value) getStringSetting("gnc.worldcup.create.approval.button.ok") else getStringSetting("gnc.worldcup.delete.approval.button.ok"),
                            link = "tcellgnc://worldCupSave",
                            type = ButtonType.FILLED
                        )
                    ),
                    fragmentView = requireView(),
                    popupMapper = popupMapper,
                    onCancelAction = {
                        // Cancelling reverts the pending toggle of this link
                        viewModel.dialogLink.value?.let { link ->
                            viewModel.toggleStates[link] = !viewModel.isLoading.value
                            // These two lines run only when a link is pending. If dialogLink is
                            // already null, cancelling leaves showResultDialog as it is.
                            viewModel.dialogLink.value = null
                            viewModel.showResultDialog.value = false
                        }
                    },
                    isVisible = viewModel.showResultDialog
                )
            }

            // The result popup uses SUCCESS styling when dialogButtonEnabled is true and FAIL
            // styling otherwise. It has only a cancel-style button labelled with dialogButtonText.
            if (viewModel.dialogVisible.value) {
                ShowPopup(
                    fragment = this@WorldCupWakeupFragment,
                    data = PopupDto(
                        title = viewModel.dialogTitle.value,
                        text = viewModel.dialogText.value,
                        type = if (viewModel.dialogButtonEnabled.value) PopupType.SUCCESS else PopupType.FAIL,
                        buttonCancelDto = ButtonDto(viewModel.dialogButtonText.value)
                    ),
                    isVisible = viewModel.dialogVisible
                )
            }
        }

        launchCoroutineRepeatOnLifecycle {
            viewModel.uiState.collect { resource ->
                when (resource) {
                    is WorldCupWakeupViewModel.WorldCupUiState.Loading -> binding?.composeLoader?.bindCompose {
                        loadingDialogVisibleLambda()
                    }
                    is WorldCupWakeupViewModel.WorldCupUiState.Success,
                    is WorldCupWakeupViewModel.WorldCupUiState.Error -> {
                        binding?.composeLoader?.bindCompose { loadingDialogHiddenLambda() }
                        // Writing Initial back means the next emission, if uiState follows
                        // uiStateFlow, falls to the else branch and binds the default loader.
                        viewModel.uiStateFlow.value = WorldCupWakeupViewModel.WorldCupUiState.Initial
                    }
                    else -> {
                        binding?.composeLoader?.bindCompose { loadingDialogDefaultLambda() }
                    }
                }
            }
        }
    }

    override fun onDeeplinkAction(route: IAction): Boolean {
        when (route) {
            // Sent by the approval popup's confirm button
            is Deeplink.WorldCupSaveAction -> {
                // If no link is pending, nothing is toggled, but the action is still reported as
                // handled.
                viewModel.dialogLink.value?.let { link ->
                    val isLoading = viewModel.isLoading.value
                    viewModel.dialogLink.value = null
                    viewModel.showResultDialog.value = false
                    // Setting Loading here makes the collector in populateUI show the loading
                    // dialog while confirmToggle runs.
                    viewModel.uiStateFlow.value = WorldCupWakeupViewModel.WorldCupUiState.Loading
                    // Because the call is launched in viewModelScope, it keeps running until the
                    // ViewModel is cleared, not just while this view exists.
                    viewModel.viewModelScope.launch {
                        viewModel.confirmToggle(isLoading, link)
                    }
                }
                return true
            }
        }
        // Any other route is passed on to the default ActionHandler behaviour.
        return super.onDeeplinkAction(route)
    }

}
