/*
 * Builds the body of a purchase-confirmation popup in Compose: a title and description, an info
 * image, a consent checkbox and a confirm button, with ClosePopupByIcon placed at the top. The
 * caller owns two MutableState values. PopupCheckBox receives isCheck, and isCheck gates the
 * button. showDialog is set to false when the button is pressed. The checkbox link is a route
 * built from crackUniqueId, and the fragment is used both for that checkbox and for the dark-mode
 * check that picks the button colour.
 */
package com.meltemex.gnc2.extensions

import androidx.compose.foundation.Image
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import com.meltemex.gnc2.R
import com.meltemex.gnc2.components.PopupCheckBox
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

/**
 * Reading isCheck.value below subscribes this composable to it, so changing the checkbox state
 * recomposes the button's enabled flag and text colour; a null onPositive means confirming only
 * closes the dialog.
 */
@Composable
fun ShowCrackBuyPackageContent(
    closeByIcon: Boolean,
    showDialog: MutableState<Boolean>,
    isCheck: MutableState<Boolean>,
    crackUniqueId: String,
    fragment: Fragment,
    onPositive: (() -> Unit)?,
) {
    // Box overlays its children, so the close icon takes no vertical space from the Column; both
    // are aligned to the top centre.
    Box(contentAlignment = Alignment.TopCenter) {
        // Receives the same showDialog state that the confirm button clears.
        ClosePopupByIcon(closeByIcon, showDialog)
        // Top padding is zero, so the title's own top padding sets the gap to the popup edge.
        Column(
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.mediumSpacing,
                top = 0.dp,
                end = MaterialTheme.spacing.mediumSpacing,
                bottom = MaterialTheme.spacing.mediumSpacing,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Texts are looked up by setting key through getStringSetting rather than from Android
            // string resources.
            Text(
                text = getStringSetting("crack.paid.crack.popup.title"),
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.mediumSpacing,
                        top = MaterialTheme.spacing.mediumSpacing,
                        end = MaterialTheme.spacing.mediumSpacing,
                        bottom = MaterialTheme.spacing.smallSpacing,
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = AppTypographyStyles.getGfBold24(MaterialTheme.typography),
            )
            Text(
                text = getStringSetting("crack.paid.crack.popup.desc"),
                modifier = Modifier
                    .padding(
                        start = MaterialTheme.spacing.mediumSpacing,
                        top = MaterialTheme.spacing.smallSpacing,
                        end = MaterialTheme.spacing.mediumSpacing,
                        bottom = MaterialTheme.spacing.smallSpacing,
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = AppTypographyStyles.getGfMedium16(MaterialTheme.typography),
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.mediumSpacing))
            // contentDescription is null, so accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_popup_info),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.padding(MaterialTheme.spacing.smallSpacing),
            )
            PopupCheckBox(
                getStringSetting("crack.paid.crack.contract.title"),
                isCheck,
                "tcellgnc://catlatAgreement?crackUniqueId=$crackUniqueId".toRoute(),
                fragment,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.mediumSpacing))

            // The view is null before it is created or after it is destroyed. The safe calls then
            // yield null, the comparison with true fails, and the theme background is used.
            val containerColor = if (fragment.view?.context?.isDarkMode() == true) {
                AppColors.darkModeBackground
            } else {
                MaterialTheme.colorScheme.background
            }
            // onPositive runs before showDialog is cleared, so the callback executes while the
            // dialog state still reads true.
            Button(
                onClick = {
                    onPositive?.invoke()
                    showDialog.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = isCheck.value,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(containerColor),
            ) {
                // The text colour follows the same isCheck read as the enabled flag: checked gives
                // checkedTextColor and unchecked gives uncheckedTextColor.
                Text(
                    text = getStringSetting("crack.paid.crack.popup.button.title"),
                    color = if (isCheck.value) {
                        AppColors.checkedTextColor
                    } else {
                        AppColors.uncheckedTextColor
                    },
                    style = AppTypographyStyles.getGfBold16(MaterialTheme.typography),
                )
            }
        }
    }
}
