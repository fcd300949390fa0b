/*
 * Shows a popup described by a PopupDto as a Compose dialog. The DTO is mapped to a PopupUI, which
 * is rendered as a close icon, a centred title and description, an image and a row of equal-width
 * buttons. A shared MutableState flag decides whether the dialog is composed. One dismissDialog
 * lambda clears that flag and then calls onDismiss; the outside-tap handler, the close icon and
 * every button all use it. The second overload takes alternate argument names, picks one value
 * from each pair and delegates to the first.
 */
package com.meltemex.gnc2.ui.popup.view

import android.view.View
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.popup.model.ButtonUI
import com.meltemex.gnc2.ui.popup.model.PopupUI
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.gfBold24
import com.meltemex.gnc2.ui.theme.gfMedium16
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.popup.PopupDto
import mapper.PopupMapper

/**
 * When the caller passes no showDialog, a state starting at true is remembered for this call site,
 * so the popup opens at once and stays closed after dismissal.
 */
@Composable
fun NewPopup(
    popupDto: PopupDto,
    view: View,
    popupMapper: PopupMapper<PopupDto, PopupUI>,
    onDismiss: () -> Unit = { },
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
) {

    // This is not remembered, so the mapping runs again on every recomposition and always reflects
    // the current popupDto.
    val popupUI = popupMapper.map(popupDto)
    // Keyed on showDialog and onDismiss, so recompositions reuse the same lambda until either
    // changes. The flag is cleared first, which removes the dialog from composition, and the
    // caller's callback runs after.
    val dismissDialog: () -> Unit = remember(showDialog, onDismiss) {
        {
            showDialog.value = false
            onDismiss()
        }
    }

    // When the flag is false nothing is composed. Setting the shared state back to true shows the
    // dialog again.
    if (showDialog.value) {

        // Back presses never dismiss this dialog. An outside tap dismisses it only when
        // popupUI.dismissible is true, and that path also goes through dismissDialog, so the flag
        // and onDismiss stay in step.
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = popupUI.dismissible,
            ),
            onDismissRequest = { dismissDialog() }
        ) {
            // The same elevation.medium value sets both the corner radius and the shadow depth.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(MaterialTheme.elevation.medium),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = MaterialTheme.elevation.medium,
            ) {
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The close row is composed whatever dismissible says, so the icon can
                        // always close the popup.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // A 24dp icon inset by the medium spacing from the top and end edges.
                            // Tapping it runs dismissDialog.
                            Image(
                                painter = painterResource(R.drawable.ic_close_pop_up),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        top = MaterialTheme.spacing.medium,
                                        end = MaterialTheme.spacing.medium
                                    )
                                    .size(24.dp)
                                    .clickable { dismissDialog() },
                            )
                        }
                        Column(
                            modifier = Modifier.padding(
                                start = MaterialTheme.spacing.medium,
                                end = MaterialTheme.spacing.medium,
                                bottom = MaterialTheme.spacing.medium,
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title and description below it are both full width, centred and
                            // set 14dp below the element above.
                            Text(
                                text = popupUI.title,
                                modifier = Modifier
                                    .padding(top = 14.dp)
                                    .fillMaxWidth(),
                                color = AppColors.textColor,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.gfBold24,
                            )
                            Text(
                                text = popupUI.description,
                                modifier = Modifier
                                    .padding(top = 14.dp)
                                    .fillMaxWidth(),
                                color = AppColors.textColor,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.gfMedium16,
                            )
                            // The image gets 24dp of space above and below it.
                            Spacer(modifier = Modifier.height(24.dp))
                            popupUI.image.renderImage()
                            Spacer(modifier = Modifier.height(24.dp))
                            // Every button gets weight(1f), so the row's width is split evenly
                            // after the 24dp gaps. For example, two buttons in a 300dp row are
                            // (300 − 24) / 2 = 138dp each. With an empty buttonList the row stays
                            // but has no content.
                            Row(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(24.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                for (ui in popupUI.buttonList)
                                    // Each button receives the host view and dismissDialog, so
                                    // whatever GetButton does with them can close the popup the
                                    // same way the icon does.
                                    ui.GetButton(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f), view, dismissDialog
                                    )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * NewPopup under the argument names its callers use: the popup as popup or data, the view as
 * fragmentView, onDismiss as dismiss or onCancelAction, the shown state as visible or isVisible.
 */
@Composable
fun NewPopup(
    popup: PopupDto? = null,
    data: PopupDto? = null,
    view: View? = null,
    fragmentView: View? = null,
    popupMapper: PopupMapper<PopupDto, PopupUI>,
    dismiss: (() -> Unit)? = null,
    onCancelAction: (() -> Unit)? = null,
    visible: MutableState<Boolean>? = null,
    isVisible: MutableState<Boolean>? = null,
) {
    // This fallback is remembered so it survives recomposition, and it is used only when neither
    // visible nor isVisible is given.
    val shown = remember { mutableStateOf(true) }
    // Within each pair the first name wins: popup over data, view over fragmentView, dismiss over
    // onCancelAction, visible over isVisible. If both of the popup or both of the view arguments
    // are null, requireNotNull throws IllegalArgumentException with the given message. With
    // neither callback given, dismissal does nothing beyond hiding the dialog.
    NewPopup(
        popupDto = requireNotNull(popup ?: data) { "NewPopup needs the popup to show" },
        view = requireNotNull(view ?: fragmentView) { "NewPopup needs the view that hosts it" },
        popupMapper = popupMapper,
        onDismiss = dismiss ?: onCancelAction ?: {},
        showDialog = visible ?: isVisible ?: shown,
    )
}
