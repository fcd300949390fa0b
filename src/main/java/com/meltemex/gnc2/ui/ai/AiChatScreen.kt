/*
 * Builds the AI chat screen in Compose and gates it behind notification access. On first
 * composition a LaunchedEffect either requests the POST_NOTIFICATIONS permission or, when
 * isNotificationEnabled reports false, places a popup into the binding's composePopup view that
 * sends the user to this app's notification settings. Both paths share the view model's isTyping
 * and chatEnabled states. While isTyping is true, the messages and input are hidden and only the
 * doodle shows. chatEnabled picks between the input field and a disabled notice. Declining on
 * either path navigates back.
 */
package com.meltemex.gnc2.ui.ai

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.base.BaseFragment
import com.meltemex.gnc2.databinding.FragmentAiBinding
import com.meltemex.gnc2.extensions.isNotificationEnabled
import com.meltemex.gnc2.ui.ai.components.AiChatDisabledMessage
import com.meltemex.gnc2.ui.ai.components.AiHeader
import com.meltemex.gnc2.ui.ai.components.AiMessageInput
import com.meltemex.gnc2.ui.ai.components.AiChatMessage
import com.meltemex.gnc2.ui.doodle.Doodle
import com.meltemex.gnc2.ui.popup.showPopup
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.button.ButtonDto
import com.sysabex.data.network.dto.popup.PopupDto
import kotlinx.coroutines.CoroutineScope

/**
 * fragment supplies the context, the navigation and the popup host. When binding is null, the
 * notification popup has no place to appear, yet isTyping still becomes true.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AiChatScreen(
    fragment: Fragment,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    analyticsSender: AnalyticsSender,
    binding: FragmentAiBinding?,
) {
    // Both view models are obtained through Hilt from the current view model store owner, so the
    // same instances are returned across recompositions.
    val viewModel: AiViewModel = hiltViewModel()
    val profileEditViewModel: ProfileEditViewModel = hiltViewModel()

    // These are delegated reads of the view model's Compose state, so a change to messages,
    // chatEnabled or inputEnabled recomposes this screen.
    val messages by viewModel.messages
    val chatEnabled by viewModel.chatEnabled
    val inputEnabled by viewModel.inputEnabled
    val scrollState = rememberScrollState()
    val context = fragment.requireContext()

    // This holds the MutableState itself rather than a delegate, because the effect and launchers
    // below write to it. It is the same object as viewModel.isTyping.
    val isTyping: MutableState<Boolean> = viewModel.isTyping

    val notificationPermissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)

    // Handles the result of the settings screen opened from the popup. OK and CANCELED both
    // trigger a recheck: if notifications are now enabled, the content is revealed; otherwise this
    // destination is popped from the back stack. Any other result code just reveals the content.
    val notificationSettingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == Activity.RESULT_CANCELED) {
            if (isNotificationEnabled(fragment.requireContext())) {
                viewModel.isTyping.value = false
            } else {
                fragment.findNavController().popBackStack()
            }
        } else {
            viewModel.isTyping.value = false
        }
    }

    // Handles the runtime permission request. A grant enables chat and reveals the content. A
    // denial is routed through the activity's back dispatcher, which closes the screen.
    val requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean> =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                viewModel.chatEnabled.value = true
                viewModel.isTyping.value = false
            } else {
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    // Check permission on composition
    LaunchedEffect(notificationPermissionState) {
        // This is true only when the permission is missing and the system asks for a rationale.
        // For example, "not granted" with rationale false goes to the else branch, where only
        // isNotificationEnabled is consulted.
        val shouldShowRationale =
            !notificationPermissionState.status.isGranted && notificationPermissionState.status.shouldShowRationale
        // Hides the chat content while the permission dialog is outstanding.
        isTyping.value = shouldShowRationale

        if (shouldShowRationale) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // fragment must be a BaseFragment, because setComposeContent is called on it; any
            // other Fragment makes this cast throw.
            with(fragment as BaseFragment<*>) {
                if (!isNotificationEnabled(context)) {
                    // Keeps the chat hidden until the settings result or the popup dismissal
                    // decides the outcome.
                    viewModel.isTyping.value = true
                    binding?.composePopup?.let {
                        setComposeContent(it) {
                            ShowAiNotificationPopup(
                                viewModel = viewModel,
                                launcher = notificationSettingsLauncher
                            )
                        }
                    }
                }
            }
        }
    }


    // Stacks the header above the card, with the card taking the remaining height.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AiHeader(
            fragment = fragment,
            modifier = Modifier.wrapContentHeight(),
            bottomSheetState = bottomSheetState,
            coroutineScope = coroutineScope,
        )

        // weight(1f) gives the card all the height left under the header.
        Card(
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
        ) {
            Box(
                modifier = Modifier
            ) {
                Doodle(modifier = Modifier.fillMaxSize())

                // Belirtilen koşul sağlanıyorsa, içeriği göster
                if (!isTyping.value) {
                    // Inside the card, the message list is stacked above the input or the disabled
                    // notice.
                    Column {
                        // weight(1f) lets the scrolling list fill the space above the input,
                        // keeping the input at the bottom of the card. Every message is composed
                        // at once, not lazily.
                        Column(
                            modifier = Modifier
                                .verticalScroll(scrollState)
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            messages.forEach { message ->
                                AiChatMessage(
                                    message,
                                    profileEditViewModel,
                                    analyticsSender,
                                    viewModel,
                                )
                            }
                        }

                        // inputEnabled only controls the input's visibility. chatEnabled decides
                        // whether the input exists at all.
                        if (chatEnabled) {
                            AiMessageInput(
                                modifier = Modifier.wrapContentHeight(),
                                visible = inputEnabled,
                                scrollState = scrollState,
                                aiViewModel = viewModel,
                                context = fragment.requireContext()
                            )
                        } else {
                            AiChatDisabledMessage(context = context)
                        }
                    }
                }

            }
        }
    }
}

/**
 * Shows a popup whose title, description and button label are looked up by getStringSetting with
 * the given keys. Its single button opens this app's notification settings through the passed
 * launcher, so the result reaches AiChatScreen's notificationSettingsLauncher.
 */
@Composable
fun Fragment.ShowAiNotificationPopup(
    viewModel: AiViewModel,
    launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>
) {
    val popupDto = PopupDto(
        title = getStringSetting("gnc.aiphotogeneration.open.notification.popup.title"),
        description = getStringSetting("gnc.aiphotogeneration.open.notification.popup.description"),
        primaryButton = ButtonDto(
            title = getStringSetting("gnc.aiphotogeneration.open.notification.popup.button.name"),
        ),
    )
    // A new visible state is created each time this runs and is handed to showPopup as its state.
    val dialogState = mutableStateOf(true)
    // The popup is cancelable. Dismissing it turns chat off and goes back through the activity's
    // back dispatcher.
    showPopup(
        dto = popupDto,
        onPrimaryClick = {
            val context = requireContext()
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                // EXTRA_APP_PACKAGE makes the settings screen open on this app's own notification
                // page.
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
            val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent).build()
            launcher.launch(intentSenderRequest)
        },
        onDismiss = {
            viewModel.chatEnabled.value = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
        },
        cancelable = true,
        state = dialogState
    )
}
