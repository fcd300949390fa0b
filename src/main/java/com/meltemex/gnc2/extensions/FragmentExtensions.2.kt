package com.meltemex.gnc2.extensions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.compose.AsyncImage
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The dialog is shown on first composition because showDialog defaults to a remembered true. Pass
 * a shared state to open or close it from outside.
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
    // The checkbox state restarts at false whenever this composable enters composition, and it
    // lives only as long as this call site.
    val isCheck = remember { mutableStateOf(false) }

    if (showDialog.value) {
        // Back press never dismisses, so this runs only on an outside click when
        // dismissOnClickOutside is true. The close icon hides the dialog without calling
        // onNegative.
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
                ShowCrackBuyPackagePopupContent(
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

@Composable
fun Fragment.ShowPopup(
    popupDto: PopupDto = PopupDto.Default,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = false,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    closeByIcon: Boolean = false
) {

    // Outside-click dismissal is off by default here, so unless the caller enables it, the dialog
    // closes only through its content or the icon.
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
    // A null dto also takes this branch, because the safe call yields null and isNullOrEmpty
    // treats it as empty.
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
    // Push-notification popups always get a close icon, even when closeByIcon is false.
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
    val minLifecycleState = Lifecycle.State.STARTED
    viewLifecycleOwner.lifecycleScope.launch {
        // The block is cancelled on stop and restarted on the next start, so it must tolerate
        // running again. It ends for good when the view is destroyed. viewLifecycleOwner throws if
        // no view exists, so call this only while the fragment has a view.
        viewLifecycleOwner.repeatOnLifecycle(minLifecycleState, block)
    }
}
