package com.meltemex.gnc2.extensions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a composable lambda for the caller to host instead of composing directly. A null dto
 * renders empty title, description and button text.
 */
private fun showPopupContent(
    dto: PopupDto?,
    closeByIcon: Boolean,
    showDialog: MutableState<Boolean>,
    fragment: Fragment,
    onPositive: () -> Unit
) = @Composable {
    // TopCenter lets PushNotificationPopup overlay the column's top edge, which is why the column
    // has no top padding.
    Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {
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
            DisplayPopupImage(dto)
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            // On click, popupButtonClick runs first, then onPositive, and only then is the dialog
            // hidden. popupButtonClick gets a null context once the fragment's view is gone.
            Button(
                onClick = {
                    popupButtonClick(fragment.view?.context, dto)
                    onPositive.invoke()
                    showDialog.value = false
                },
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
                        // In light mode only PUSH_NOTIFICATION popups keep popupButtonBackground;
                        // every other type falls back to the theme background. In dark mode the
                        // button is always popupButtonBackground.
                        MaterialTheme.colorScheme.background
                    } else {
                        AppColors.popupButtonBackground
                    }
                )
            ) {
                // Text color depends only on dark mode, not on popup type, so light-mode push
                // notifications pair popupButtonBackground with onBackground text.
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
    // Uses the view's lifecycle, not the fragment's, so collection stops when the view is
    // destroyed. viewLifecycleOwner throws if no view exists, so call this only between
    // onCreateView and onDestroyView.
    viewLifecycleOwner.lifecycleScope.launch {
        // Runs the block each time the view lifecycle reaches minLifecycleState
        // and cancels it when the lifecycle drops below that state.
        viewLifecycleOwner.repeatOnLifecycle(minLifecycleState) {
            block()
        }
    }
}
