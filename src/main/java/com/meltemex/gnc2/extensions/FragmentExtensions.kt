/*
 * Shows Compose dialog popups from fragments and launches coroutines that follow the fragment's
 * view lifecycle. A popup call goes through one of several ShowPopup or ShowCrackBuyPackagePopup
 * overloads, which settle the arguments and open a Dialog inside a Surface; ShowPopupContent then
 * draws the close icon, title, description, image and action button. A single
 * MutableState<Boolean> controls visibility: the dialog shows while it is true, and the dismiss
 * request, the close icon and the button action all set it to false. The coroutine helpers launch
 * in viewLifecycleOwner.lifecycleScope, so they must be called only while the fragment has a view,
 * because viewLifecycleOwner throws otherwise.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The content of ShowPopup's dialog. A null dto renders empty title, description and button text.
 */
@Composable
private fun ShowPopupContent(
    dto: PopupDto?,
    closeByIcon: Boolean,
    showDialog: MutableState<Boolean>,
    fragment: Fragment,
    onPositive: (() -> Unit)?
) {
    // Box layers its children, so the close-icon row is drawn over the top of the column rather
    // than pushing it down. The column's top padding is zero, and the title's own top padding
    // leaves room under the icon.
    Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {
        // Draws the close icon only for push-notification popups or when closeByIcon is set;
        // otherwise this draws nothing.
        PushNotificationPopup(dto, closeByIcon, showDialog)
        Column(
            modifier = Modifier
                .padding(
                    start = MaterialTheme.spacing.large,
                    end = MaterialTheme.spacing.large,
                    bottom = MaterialTheme.spacing.large,
                    top = 0.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = dto?.title ?: "",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.large,
                        end = MaterialTheme.spacing.large,
                        top = MaterialTheme.spacing.large,
                        bottom = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.gfBold24
            )
            Text(
                text = dto?.description ?: "",
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.large,
                        end = MaterialTheme.spacing.large,
                        top = MaterialTheme.spacing.small,
                        bottom = MaterialTheme.spacing.small
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.gfMedium16
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            // A non-empty imageUrl is loaded from the network; otherwise an icon is chosen from
            // the popup type.
            DisplayPopupImage(dto)
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            // On click the button's deeplink runs first, then onPositive, and only then is the
            // dialog hidden.
            Button(
                onClick = ShowPopupDismissAction(fragment, dto, onPositive, showDialog),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (fragment.view?.context != null && isDarkMode(
                            fragment.view?.context!!
                        )
                    ) AppColors.popupButtonBackground
                    else if (dto?.type != PopupType.PUSH_NOTIFICATION) {
                        // Reached only when there is no view context or the theme is not dark. In
                        // that case a SUCCESS, FAIL or INFO popup gets the theme background, and
                        // only PUSH_NOTIFICATION keeps popupButtonBackground.
                        MaterialTheme.colorScheme.background
                    } else {
                        AppColors.popupButtonBackground
                    }
                )
            ) {
                // The text colour depends only on dark mode, not on the type. A light-theme push
                // popup therefore gets popupButtonBackground with onBackground text.
                val textColorFromTheme =
                    if (fragment.view?.context != null && isDarkMode(fragment.view?.context!!))
                        AppColors.popupButtonText
                    else
                        MaterialTheme.colorScheme.onBackground
                Text(
                    text = dto?.button?.title ?: "",
                    color = textColorFromTheme,
                    style = MaterialTheme.typography.gfBold16
                )
            }
        }
    }
}

// Extension function on Fragment for clear lifecycle-aware execution
fun Fragment.launchCoroutineRepeatOnLifecycle(
    minLifecycleState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // The outer coroutine belongs to the view lifecycle, so it is cancelled when the view is
    // destroyed, even though the fragment itself may live on.
    viewLifecycleOwner.lifecycleScope.launch {
        // Runs the block each time the view lifecycle reaches minLifecycleState
        // and cancels it when the lifecycle drops below that state.
        viewLifecycleOwner.repeatOnLifecycle(minLifecycleState) {
            // The block is started again from the beginning on each return to the state, so local
            // state inside it does not carry over between runs.
            block()
        }
    }
}

/**
 * Uses the same dialog shell as ShowPopup, but the body comes from ShowCrackBuyPackageContent.
 * Outside taps dismiss it by default, whereas ShowPopup defaults to false.
 */
@Composable
fun Fragment.ShowCrackBuyPackagePopup(
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = true,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    closeByIcon: Boolean = false,
    crackUniqueId: String
) {
    // Remembered before the visibility check, so the checked value stays the same while the dialog
    // is hidden and shown again, as long as this call site stays in composition.
    val isCheck = remember { mutableStateOf(false) }

    if (showDialog.value) {
        // Back press never dismisses the dialog, and outside taps do so only when allowed. This
        // path hides the dialog and then calls onNegative, while the close icon only hides it.
        Dialog(onDismissRequest = {
            showDialog.value = false
            onNegative?.invoke()
        }, properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = dismissOnClickOutside,
        )) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(MaterialTheme.getElevation().cardElevation),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = MaterialTheme.getElevation().cardElevation
            ) {
                ShowCrackBuyPackageContent(
                    closeByIcon,
                    showDialog,
                    isCheck,
                    crackUniqueId,
                    this@ShowCrackBuyPackagePopup,
                    onPositive
                )
            }
        }
    }
}

/**
 * The default showDialog starts as true, so the popup appears on first composition. Callers that
 * need to reopen it or watch its state pass their own MutableState.
 */
@Composable
fun Fragment.ShowPopup(
    popupDto: PopupDto = PopupDto.Default,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = false,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    closeByIcon: Boolean = false
) {

    // When the state is false, no Dialog is composed, so the window is removed rather than hidden.
    if (showDialog.value) {
        Dialog(onDismissRequest = {
            showDialog.value = false
            onNegative?.invoke()
        }, properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = dismissOnClickOutside,
        )) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(MaterialTheme.getElevation().cardElevation),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = MaterialTheme.getElevation().cardElevation
            ) {
                // The fragment is passed on for the dark-mode check, which reads its view context,
                // and for the button's dismiss action.
                ShowPopupContent(
                    popupDto,
                    closeByIcon,
                    showDialog,
                    this@ShowPopup,
                    onPositive
                )
            }
        }
    }
}

/**
 * Draws a standalone close icon sized by the theme's iconSize. Tapping it only clears showDialog
 * and does not call onNegative.
 */
@Composable
fun ClosePopupByIcon(closeByIcon: Boolean, showDialog: MutableState<Boolean>) {
    if (closeByIcon) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_pop_up),
                contentDescription = null,
                modifier = Modifier
                    .padding(MaterialTheme.getSpacing().padding)
                    .size(MaterialTheme.getSpacing().iconSize)
                    .clickable(onClick = { showDialog.value = false }),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

@Composable
fun DisplayPopupImage(dto: PopupDto?) {
    // A null dto also takes this branch, because dto?.imageUrl is then null.
    if (dto?.imageUrl.isNullOrEmpty()) {
        // Without an image URL, fall back to an icon matching the popup type
        val resId = when (dto?.type) {
            PopupType.SUCCESS -> R.drawable.ic_popup_success
            PopupType.FAIL -> R.drawable.ic_popup_fail
            PopupType.INFO -> R.drawable.ic_popup_info
            else -> R.drawable.ic_transparent
        }
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier
                .padding(MaterialTheme.getSpacing().padding),
            contentScale = ContentScale.FillBounds
        )
    } else {
        // This branch is reached only when imageUrl is non-empty, which needs a non-null dto, so
        // the !! holds. FillBounds stretches the image to exactly 200 by 168 dp.
        AsyncImage(
            model = dto!!.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(MaterialTheme.getSpacing().padding)
                .height(168.dp)
                .width(200.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
fun PushNotificationPopup(
    dto: PopupDto?,
    closeByIcon: Boolean,
    showDialog: MutableState<Boolean>
) {
    // For example, an INFO popup with closeByIcon false shows no close icon and can then be closed
    // only by the button or the dismiss request.
    if (dto?.type == PopupType.PUSH_NOTIFICATION || closeByIcon) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_close_pop_up),
                contentDescription = null,
                modifier = Modifier
                    .padding(MaterialTheme.getSpacing().padding)
                    .size(32.dp, 32.dp)
                    .clickable(
                        onClick = { showDialog.value = false }
                    ),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

// Runs the block on the view lifecycle each time it reaches STARTED
fun Fragment.launchCoroutineRepeatOnLifecycle(block: suspend CoroutineScope.() -> Unit) {
    // STARTED means collection stops in onStop and resumes in onStart.
    val minLifecycleState = Lifecycle.State.STARTED
    viewLifecycleOwner.lifecycleScope.launch {
        // Passes the block straight through, with the same restart behaviour as the overload that
        // takes a state argument.
        viewLifecycleOwner.repeatOnLifecycle(minLifecycleState, block)
    }
}

/*
 * ShowPopup above under the other argument names and forms that the crack and AI screens call it
 * with: the popup as popup; onPositive as notShowAgain or primaryCallback; dismissOnClickOutside
 * as isCancelable; the shown state as shouldDismiss, showPopup, isVisible, expand or
 * closePopupOnStart. A call that uses only ShowPopup's own names goes to ShowPopup itself.
 */
@Composable
fun Fragment.ShowPopup(
    popupDto: PopupDto? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean? = null,
    showDialog: MutableState<Boolean>? = null,
    closeByIcon: Boolean? = null,
    popup: PopupDto? = null,
    notShowAgain: (() -> Unit)? = null,
    primaryCallback: (() -> Unit)? = null,
    isCancelable: Boolean? = null,
    shouldDismiss: MutableState<Boolean>? = null,
    showPopup: MutableState<Boolean>? = null,
    isVisible: MutableState<Boolean>? = null,
    expand: MutableState<Boolean>? = null,
) {
    // Remembered on every composition, even when the caller supplies a state, so the slot layout
    // stays stable.
    val shown = remember { mutableStateOf(true) }
    // For each parameter, the first non-null name wins. For example, with onPositive null and both
    // notShowAgain and primaryCallback set, notShowAgain is used, and with no state given, the
    // local shown value is used. All six arguments are non-null here, so the non-null overload is
    // chosen and this function does not call itself.
    ShowPopup(
        popupDto = popupDto ?: popup ?: PopupDto.Default,
        onPositive = onPositive ?: notShowAgain ?: primaryCallback,
        onNegative = onNegative,
        dismissOnClickOutside = dismissOnClickOutside ?: isCancelable ?: false,
        showDialog = showDialog ?: shouldDismiss ?: showPopup ?: isVisible ?: expand ?: shown,
        closeByIcon = closeByIcon ?: false,
    )
}

/** The same popup with the fragment passed as the first argument. */
@Composable
@JvmName("ShowPopupFor")
fun ShowPopup(
    fragment: Fragment,
    popupDto: PopupDto?,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = false,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    closeByIcon: Boolean = false,
) {
    // A null popupDto becomes PopupDto.Default, and the remaining arguments are passed by position
    // in the same order.
    fragment.ShowPopup(popupDto ?: PopupDto.Default, onPositive, onNegative, dismissOnClickOutside, showDialog, closeByIcon)
}

/**
 * The given state is used as the visibility flag; all other options keep ShowPopup's defaults.
 */
@Composable
fun Fragment.showPopup(popup: PopupDto?, closePopupOnStart: MutableState<Boolean>) {
    ShowPopup(popupDto = popup ?: PopupDto.Default, showDialog = closePopupOnStart)
}

/** ShowCrackBuyPackagePopup with the fragment passed as the first argument. */
@Composable
@JvmName("ShowCrackBuyPackagePopupFor")
fun ShowCrackBuyPackagePopup(
    fragment: Fragment,
    onPositive: (() -> Unit)?,
    onNegative: (() -> Unit)?,
    dismissOnClickOutside: Boolean,
    showDialog: MutableState<Boolean>,
    closeByIcon: Boolean,
    crackUniqueId: String,
) {
    // The positional order matches the extension's parameters, with crackUniqueId last.
    fragment.ShowCrackBuyPackagePopup(onPositive, onNegative, dismissOnClickOutside, showDialog, closeByIcon, crackUniqueId)
}

// launchCoroutineRepeatOnLifecycle(block) under the names other screens call it by
fun Fragment.collectWhenStarted(block: suspend CoroutineScope.() -> Unit) = launchCoroutineRepeatOnLifecycle(block)

/**
 * Same as collectWhenStarted: the block runs in STARTED on the view lifecycle.
 */
fun Fragment.launchInFragment(block: suspend CoroutineScope.() -> Unit) = launchCoroutineRepeatOnLifecycle(block)

/**
 * Also an alias with STARTED as the minimum state.
 */
fun Fragment.launchInLifecycle(block: suspend CoroutineScope.() -> Unit) = launchCoroutineRepeatOnLifecycle(block)
