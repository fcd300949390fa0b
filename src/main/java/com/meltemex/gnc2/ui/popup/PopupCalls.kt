package com.meltemex.gnc2.ui.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.sysabex.data.network.dto.popup.PopupDto

/*
 * ShowPopup (Popup.kt) under the other argument names and forms that the screens call it with.
 * Each alias stands for one parameter of ShowPopup:
 *  - the popup: popup, dto, item, data, errorMessage, popupInfo;
 *  - onPositive (the button): buttonAction, primaryAction, openToShop, onAction, navPositiveAction,
 *    onButtonClick, onPrimaryClick;
 *  - onNegative (outside tap or close icon): dismissAction, onCloseClicked;
 *  - both of them (whichever way the popup closes): dismiss, onDismiss, onInfoDismiss;
 *  - dismissOnClickOutside: isClosable, canBeDismissedOnClickAction, cancellable, cancelable;
 *  - showDialog (the shown state): openDialog, isVisible, visible, showPopup,
 *    shouldShowPopup, isDialogShowState, popupVisible, popupState, isOpen, mShowDialog,
 *    isShowPopupState, showDialogState, popupShownState, state, isPopupVisible;
 *  - closeByIcon: isBackIconVisible, showCloseButton.
 * A canonical name wins over its aliases; a call that uses only ShowPopup's own names goes to
 * ShowPopup itself.
 */

private fun both(first: (() -> Unit)?, then: (() -> Unit)?): (() -> Unit)? =
    if (first == null) then else if (then == null) first else ({ first(); then() })

@Composable
fun Fragment.ShowPopup(
    popupDto: PopupDto? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean? = null,
    showDialog: MutableState<Boolean>? = null,
    closeByIcon: Boolean? = null,
    popup: PopupDto? = null,
    dto: PopupDto? = null,
    item: PopupDto? = null,
    data: PopupDto? = null,
    errorMessage: PopupDto? = null,
    buttonAction: (() -> Unit)? = null,
    primaryAction: (() -> Unit)? = null,
    openToShop: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    dismissAction: (() -> Unit)? = null,
    onCloseClicked: (() -> Unit)? = null,
    dismiss: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    isClosable: Boolean? = null,
    canBeDismissedOnClickAction: Boolean? = null,
    cancelable: Boolean? = null,
    openDialog: MutableState<Boolean>? = null,
    isVisible: MutableState<Boolean>? = null,
    visible: MutableState<Boolean>? = null,
    showPopup: MutableState<Boolean>? = null,
    shouldShowPopup: MutableState<Boolean>? = null,
    popupState: MutableState<Boolean>? = null,
    popupShownState: MutableState<Boolean>? = null,
    state: MutableState<Boolean>? = null,
    showCloseButton: Boolean? = null,
) {
    val shown = remember { mutableStateOf(true) }
    val onClose = dismiss ?: onDismiss
    ShowPopup(
        popupDto = popupDto ?: popup ?: dto ?: item ?: data ?: errorMessage ?: PopupDto.Default,
        onPositive = both(onPositive ?: buttonAction ?: primaryAction ?: openToShop ?: onButtonClick ?: onPrimaryClick, onClose),
        onNegative = both(onNegative ?: dismissAction ?: onCloseClicked, onClose),
        dismissOnClickOutside = dismissOnClickOutside ?: isClosable ?: canBeDismissedOnClickAction ?: cancelable
            ?: false,
        showDialog = showDialog ?: openDialog ?: isVisible ?: visible ?: showPopup ?: shouldShowPopup ?: popupState
            ?: popupShownState ?: state ?: shown,
        closeByIcon = closeByIcon ?: showCloseButton ?: false,
    )
}

/** The same popup with the fragment passed as the first argument (or as context). */
@Composable
fun ShowPopup(
    fragment: Fragment? = null,
    dto: PopupDto? = null,
    navPositiveAction: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean? = null,
    showDialog: MutableState<Boolean>? = null,
    closeByIcon: Boolean? = null,
    context: Fragment? = null,
    popup: PopupDto? = null,
    popupDto: PopupDto? = null,
    data: PopupDto? = null,
    onPositive: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onInfoDismiss: (() -> Unit)? = null,
    cancellable: Boolean? = null,
    isBackIconVisible: Boolean? = null,
    isVisible: MutableState<Boolean>? = null,
    visible: MutableState<Boolean>? = null,
    showPopup: MutableState<Boolean>? = null,
    isDialogShowState: MutableState<Boolean>? = null,
    popupVisible: MutableState<Boolean>? = null,
    isOpen: MutableState<Boolean>? = null,
    mShowDialog: MutableState<Boolean>? = null,
    isShowPopupState: MutableState<Boolean>? = null,
    showDialogState: MutableState<Boolean>? = null,
) {
    val host = requireNotNull(fragment ?: context) { "ShowPopup needs the fragment that hosts the popup" }
    host.ShowPopup(
        popupDto = dto ?: popup ?: popupDto ?: data,
        onPositive = navPositiveAction ?: onPositive ?: onAction,
        onNegative = onNegative,
        dismissOnClickOutside = dismissOnClickOutside ?: cancellable,
        showDialog = showDialog ?: isVisible ?: visible ?: showPopup ?: isDialogShowState ?: popupVisible
            ?: isOpen ?: mShowDialog ?: isShowPopupState ?: showDialogState,
        closeByIcon = closeByIcon ?: isBackIconVisible,
        dismiss = onDismiss ?: onInfoDismiss,
    )
}

/** Lower-case form of the same popup, as the AI and crack-change-day screens call it. */
@Composable
fun Fragment.showPopup(
    popup: PopupDto? = null,
    dto: PopupDto? = null,
    onButtonClick: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    cancelable: Boolean? = null,
    showCloseButton: Boolean? = null,
    isVisible: MutableState<Boolean>? = null,
    openDialog: MutableState<Boolean>? = null,
    popupShownState: MutableState<Boolean>? = null,
    state: MutableState<Boolean>? = null,
) {
    ShowPopup(
        popupDto = popup ?: dto,
        onPositive = onButtonClick ?: onPrimaryClick,
        dismiss = onDismiss,
        dismissOnClickOutside = cancelable,
        closeByIcon = showCloseButton,
        showDialog = isVisible ?: openDialog ?: popupShownState ?: state,
    )
}

@Composable
fun showPopup(fragment: Fragment, popup: PopupDto?) {
    fragment.showPopup(popup = popup)
}

@Composable
fun Fragment.Popup(popupInfo: PopupDto?, isPopupVisible: MutableState<Boolean>) {
    ShowPopup(popupDto = popupInfo, showDialog = isPopupVisible)
}

@Composable
fun PopupContent(fragment: Fragment, popup: PopupDto?, openDialog: MutableState<Boolean>) {
    fragment.ShowPopup(popupDto = popup, showDialog = openDialog)
}

/** The popup's close icon under the name the AI agreement popup calls it by. */
@Composable
fun Popup(onNegative: (() -> Unit)?, showDialog: MutableState<Boolean>) {
    PopupCloseIcon(onNegative, showDialog)
}
