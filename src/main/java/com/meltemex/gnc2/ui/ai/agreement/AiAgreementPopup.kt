/*
 * Shows a modal dialog that asks the user to accept the AI usage agreement. The description is
 * built from a settings string, popupText, which is split at the [HowToUse] and [InfoText]
 * markers. Two bold, underlined link spans are placed between those pieces. The dialog's
 * visibility lives in showDialog, which is shared with the top-row Popup control and both buttons,
 * any of which can receive it to close the dialog. isCheck is shared between the checkbox and the
 * primary button.
 */
package com.meltemex.gnc2.ui.ai.agreement

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.ai.components.PrimaryAiPopupButton
import com.meltemex.gnc2.ui.ai.components.SecondaryAiPopupButton
import com.meltemex.gnc2.ui.popup.Popup
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.appElevation
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.textStyle

/**
 * showDialog defaults to a remembered state starting at true, so a caller that omits it gets a
 * dialog that appears at once. Only this composable and the children it passes the state to can
 * then close it. context is forwarded only to the checkbox, while link colouring reads
 * view.context.
 */
@Composable
internal fun AiAgreementPopup(
    view: View,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    dismissOnClickOutside: Boolean = false,
    showDialog: MutableState<Boolean> = remember { mutableStateOf(true) },
    context: Context,
) {
    // Starts unchecked each time this composable enters composition. The same state object is
    // handed to both AiAgreementCheckbox and PrimaryAiPopupButton.
    val isCheck = remember { mutableStateOf(false) }
    val popupTitle = getStringSetting("ai.user.agreement.popup.title")
    val popupText = getStringSetting("ai.user.agreement.popup.text")

    val termsOfUseText = getStringSetting("ai.user.agreement.popup.how.to.use")
    val clarificationText = getStringSetting("ai.user.agreement.popup.info.text")
    // The literal 10 used below is the length of both markers, "[HowToUse]" and "[InfoText]", so
    // adding it skips past a marker.
    val startIndex = popupText.indexOf("[HowToUse]")
    // The search starts after [HowToUse], so an [InfoText] placed before it is not matched. For
    // example, with "A[HowToUse] and [InfoText] end", startIndex is 1, the search begins at 11,
    // endIndex is 16, and betweenText is " and ".
    val endIndex =
        popupText.indexOf("[InfoText]", startIndex + 10) // Length of [HowToUse] is 10
    val betweenText =
        if (startIndex != -1 && endIndex != -1) {
            // Keeps only the text between the two markers. Anything before [HowToUse] never
            // reaches the description, because the description starts with the terms link.
            popupText.substring(startIndex + 10, endIndex)
        } else {
            null
        }
    // Found independently of startIndex, from the first [InfoText] in the string. In the example
    // above it is 16, so infoText is " end".
    val infoStartIndex = popupText.indexOf("[InfoText]")
    val infoText = if (infoStartIndex != -1) {
        popupText.substring(infoStartIndex + 10)
    } else {
        null
    }
    // Resulting order: the terms link, betweenText, the clarification link, then infoText.
    val description =
        buildAnnotatedString {
            // Both tags carry the same AI_AGREEMENT deeplink path. The annotation range covers
            // only the link text, because pop() closes it right after the styled append.
            pushStringAnnotation(
                tag = "terms-of-use", annotation = DeeplinkTypes.AI_AGREEMENT.path
            )
            withStyle(
                style = SpanStyle(
                    color = if (isDarkMode(view.context)) AppColors.linkColor else
                        MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline
                )
            ) {
                append(termsOfUseText)
            }
            pop()

            append(betweenText)
            pushStringAnnotation(
                tag = "clarification", annotation = DeeplinkTypes.AI_AGREEMENT.path
            )
            withStyle(
                style = SpanStyle(
                    color = if (isDarkMode(view.context)) AppColors.linkColor else
                        MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(clarificationText)
            }

            pop()
            append(infoText)
        }
    // The Dialog exists only while showDialog is true. Setting it to false anywhere removes the
    // whole dialog on the next recomposition.
    if (showDialog.value) {
        // The back button never dismisses the dialog. A tap outside dismisses it only when
        // dismissOnClickOutside is true, and that path hides the dialog and then calls onNegative.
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
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(MaterialTheme.appElevation.elevation),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = MaterialTheme.appElevation.elevation
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The end-aligned row places the Popup control at the top right. Popup
                        // receives onNegative and showDialog.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Popup(onNegative, showDialog)
                        }
                        Column(
                            modifier = Modifier.padding(
                                start = MaterialTheme.appSpacing.medium,
                                top = 0.dp,
                                end = MaterialTheme.appSpacing.medium,
                                bottom = MaterialTheme.appSpacing.medium
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title is centred across the full width, with extra bottom
                            // spacing before the description.
                            Text(
                                text = popupTitle,
                                modifier = Modifier
                                    .padding(
                                        start = MaterialTheme.appSpacing.medium,
                                        top = MaterialTheme.appSpacing.small,
                                        end = MaterialTheme.appSpacing.medium,
                                        bottom = MaterialTheme.appSpacing.large
                                    )
                                    .fillMaxWidth(),
                                color = MaterialTheme.colorScheme.onSurface,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.textStyle
                            )
                            // Receives the annotated description together with the raw link
                            // strings and the view.
                            AiClickableDescription(
                                description,
                                termsOfUseText,
                                view,
                                clarificationText
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))
                            // Shares isCheck with the primary button below, so both read the same
                            // checked value.
                            AiAgreementCheckbox(
                                isCheck = isCheck,
                                context = context
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))
                            // Receives onPositive, showDialog and isCheck, the only place in this
                            // function where onPositive is passed on.
                            PrimaryAiPopupButton(
                                title = getStringSetting("ai.user.agreement.popup.agree.button"),
                                view = view,
                                onPositive =
                                onPositive,
                                showDialog = showDialog,
                                isCheck = isCheck
                            )
                            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))
                            // Receives showDialog but not onNegative, so onNegative is not passed
                            // through this button from here.
                            SecondaryAiPopupButton(
                                title = getStringSetting("ai.user.agreement.popup.decline.button"),
                                view = view,
                                showDialog = showDialog
                            )
                        }
                    }
                }
            }
        }
    }
}
