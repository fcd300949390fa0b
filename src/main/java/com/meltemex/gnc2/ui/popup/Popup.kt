/*
 * Renders a server-described popup as a Compose dialog shown from a Fragment. ShowPopup owns the
 * layout of an optional title, two descriptions, an image and one action button, and passes one
 * MutableState<Boolean> visibility flag down to PopupCloseIcon and PopupButton so either can close
 * the dialog. PopupImage picks a bundled icon from the popup type, or loads a remote image when a
 * URL is present. The flag is set back to true whenever a new non-null popup object arrives, so a
 * caller can reuse one state across several popups.
 */
package com.meltemex.gnc2.ui.popup

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.runtime.LaunchedEffect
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

import coil.compose.AsyncImage

import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getGfBold24
import com.meltemex.gnc2.ui.theme.getGfMedium16
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.popup.PopupType

/**
 * The default showDialog is remembered as true, so the dialog appears on first composition unless
 * the caller passes its own state. Because the default popupDto is PopupDto.Default, a caller must
 * pass null explicitly to get the null-popup paths below.
 */
@Composable
fun Fragment.ShowPopup(
    popupDto: PopupDto? = PopupDto.Default,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = false,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    closeByIcon: Boolean = false,
) {
    // Keyed on the popup instance's identity so every new popup shows the dialog again
    LaunchedEffect(key1 = popupDto?.let { System.identityHashCode(it) }) {
        // A null popup leaves the flag as it is and does not reopen the dialog, but a dialog that
        // is already open still renders, with empty texts and a transparent image.
        if (popupDto != null) {
            showDialog.value = true
        }
    }
    // Setting the flag to false from anywhere removes the Dialog from composition on the next
    // recomposition.
    if (showDialog.value) {
        // With back press disabled, this dismiss request comes only from outside taps, and only
        // when dismissOnClickOutside is true. It hides the dialog before calling onNegative.
        Dialog(
            onDismissRequest = {
                showDialog.value = false
                onNegative?.invoke()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = dismissOnClickOutside
            )
        ) {
            val spacing = getSpacing(MaterialTheme)
            // One elevation value sets both the corner radius and the shadow depth.
            val elevation = getElevation(MaterialTheme).elevation
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(elevation),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = elevation
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Back press never dismisses this dialog, so this close icon is the only
                        // way out besides the button. It only appears for PUSH_NOTIFICATION popups,
                        // when outside taps are allowed or when the caller asks for it.
                        AnimatedVisibility(visible = popupDto?.type == PopupType.PUSH_NOTIFICATION || dismissOnClickOutside || closeByIcon) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PopupCloseIcon(onNegative, showDialog)
                            }
                        }
                        Column(
                            modifier = Modifier.padding(
                                start = spacing.medium,
                                end = spacing.medium,
                                bottom = spacing.medium
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title is hidden for null or empty text. Whitespace-only text
                            // still shows, unlike descriptionTwo, which uses a blank check.
                            AnimatedVisibility(visible = !popupDto?.title.isNullOrEmpty()) {
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = spacing.medium,
                                            top = spacing.medium,
                                            end = spacing.medium,
                                            bottom = spacing.small
                                        )
                                        .fillMaxWidth(),
                                    text = popupDto?.title ?: "",
                                    textAlign = TextAlign.Center,
                                    style = getGfBold24(MaterialTheme.typography),
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                            // Unlike the title and descriptionTwo, this text is shown for any
                            // non-null value without animation, so an empty string still adds its
                            // padding.
                            popupDto?.description?.let {
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = spacing.medium,
                                            top = spacing.small,
                                            end = spacing.medium,
                                            bottom = spacing.small
                                        )
                                        .fillMaxWidth(),
                                    text = it,
                                    textAlign = TextAlign.Center,
                                    style = getGfMedium16(MaterialTheme.typography),
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                            // Blank check: a value of only spaces, for example "  ", hides this
                            // line.
                            AnimatedVisibility(visible = !popupDto?.descriptionTwo.isNullOrBlank()) {
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            start = spacing.medium,
                                            top = spacing.small,
                                            end = spacing.medium,
                                            bottom = spacing.small
                                        )
                                        .fillMaxWidth(),
                                    text = popupDto?.descriptionTwo ?: "",
                                    textAlign = TextAlign.Center,
                                    style = getGfMedium16(MaterialTheme.typography),
                                    color = MaterialTheme.colorScheme.onSurface
                                )
                            }
                            // Spacers of the medium spacing keep the image apart from the texts
                            // above and the button below.
                            Spacer(modifier = Modifier.height(height = spacing.medium))
                            PopupImage(popupDto)
                            Spacer(modifier = Modifier.height(height = spacing.medium))
                            // The explicit fragment receiver is needed because PopupButton is a
                            // Fragment extension and passes that fragment to the router.
                            this@ShowPopup.PopupButton(popupDto, onPositive, showDialog)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Close icon, shown at the top-right of the dialog. It calls onNegative before hiding, which is
 * the reverse of the order used by the dialog's onDismissRequest.
 */
@Composable
fun PopupCloseIcon(
    onNegative: (() -> Unit)?,
    showDialog: MutableState<Boolean>
) {
    Image(
        painter = painterResource(id = R.drawable.ic_close_pop_up),
        contentDescription = null,
        modifier = Modifier
            .padding(8.dp)
            .size(32.dp)
            .clickable {
                onNegative?.invoke()
                showDialog.value = false
            },
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Action button. It routes the button's deeplink, runs onPositive, then decides whether the dialog
 * stays open.
 */
@Composable
fun Fragment.PopupButton(
    popupDto: PopupDto?,
    onPositive: (() -> Unit)?,
    showDialog: MutableState<Boolean>
) {
    // The view is null before the fragment's view exists or after it is destroyed. The dark-mode
    // check then counts as false and the light colours are used.
    val context = view?.context
    val backgroundColor =
        if (context?.isDarkMode() == true || popupDto?.type == PopupType.PUSH_NOTIFICATION) AppColors.popupBackground
        else MaterialTheme.colorScheme.background
    // Dark mode or a PUSH_NOTIFICATION popup gives the popupBackground container. For example, a
    // light-mode SUCCESS popup uses the theme background instead.
    Button(
        onClick = {
            Router.handleDeeplink(this@PopupButton, popupDto?.button?.url?.toRoute())
            onPositive?.invoke()
            showDialog.value = popupDto?.type == PopupType.CAMPAIGN
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 48.dp),
        shape = RoundedCornerShape(10.0.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor)
    ) {
        // The text colour follows only dark mode, not the popup type. A light-mode
        // PUSH_NOTIFICATION button therefore pairs the popupBackground container with onBackground
        // text.
        Text(
            text = popupDto?.button?.title ?: "",
            style = getGfBold16(MaterialTheme.typography),
            color = if (context?.isDarkMode() == true) AppColors.popupOnBackground
            else MaterialTheme.colorScheme.onBackground
        )
    }
}

/**
 * Uses a bundled drawable when the popup is null or has no image URL (null or empty), and loads
 * the URL remotely otherwise.
 */
@Composable
fun PopupImage(popupDto: PopupDto?) {
    val imageUrl = popupDto?.imageUrl
    if (popupDto == null || imageUrl.isNullOrEmpty()) {
        Image(
            painter = painterResource(
                id = when (popupDto?.type) {
                    // Type-to-icon mapping. A null popup and any type not listed here fall through
                    // to the transparent drawable.
                    PopupType.SUCCESS -> R.drawable.ic_popup_success
                    PopupType.FAIL -> R.drawable.ic_popup_fail
                    PopupType.INFO -> R.drawable.ic_popup_info
                    PopupType.CAMPAIGN -> R.drawable.ic_gift_close
                    else -> R.drawable.ic_transparent
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(getSpacing(MaterialTheme).small)
                .then(
                    if (popupDto?.type == PopupType.CAMPAIGN) {
                        // Only the CAMPAIGN gift icon gets a fixed 200 by 168 dp size. The other
                        // icons keep their intrinsic size.
                        Modifier
                            .height(168.dp)
                            .width(200.dp)
                    } else {
                        // An empty Modifier leaves the padded chain unchanged.
                        Modifier
                    }
                ),
            contentScale = ContentScale.FillBounds
        )
    } else {
        // popupDto is smart-cast to non-null here because the branch above handled null. Remote
        // images are always drawn at 200 by 168 dp, and only CAMPAIGN shows the gift drawable as a
        // placeholder while the image loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .padding(getSpacing(MaterialTheme).small)
                .height(168.dp)
                .width(200.dp),
            placeholder = if (popupDto.type == PopupType.CAMPAIGN) painterResource(R.drawable.ic_gift_close) else null,
            contentScale = ContentScale.FillBounds,
        )
    }
}
