/*
 * Renders a single-line chat input inside a bordered, rounded box, keeping the typed text in local
 * Compose state. Submitting, by tapping the send icon or the keyboard's search action, appends the
 * text as an AiMessage to the view model's message list, sets chatEnabled to false, passes the
 * text to aiTextToImage, then clears the field and hides the keyboard. When visible is false the
 * field is read-only and the icon ignores taps. Each change of visible scrolls the shared
 * ScrollState to its end.
 */
package com.meltemex.gnc2.ui.ai.components

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.extensions.isNightMode
import com.meltemex.gnc2.ui.ai.AiViewModel
import com.meltemex.gnc2.ui.theme.appSpacing
import com.meltemex.gnc2.ui.theme.iconActive
import com.meltemex.gnc2.ui.theme.iconActiveNight
import com.meltemex.gnc2.ui.theme.iconDisabled
import com.meltemex.gnc2.ui.theme.messageInputStyle
import com.meltemex.gnc2.ui.theme.resolveTextStyle
import com.sysabex.data.network.dto.ai.AiMessage

/**
 * Callers supply the ScrollState and AiViewModel, so the scroll position and message list live
 * outside this composable; only the typed text is owned here.
 */
@Composable
fun AiMessageInput(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    scrollState: ScrollState,
    aiViewModel: AiViewModel,
    context: Context
) {
    // Held with remember rather than rememberSaveable, so an unsent query is lost when the
    // activity is recreated. TextFieldValue also keeps the cursor and selection, not just the
    // text.
    var query by remember { mutableStateOf(TextFieldValue()) }
    // Read at each recomposition and used only to choose the send icon's active tint.
    val nightMode = context.isNightMode()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Runs on first composition and again whenever visible changes. maxValue is read when the
    // effect starts, so content added after that point is not followed.
    LaunchedEffect(key1 = visible) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    // Top padding is zero while the other sides use inputMargin, so the box sits directly under
    // whatever is above it.
    Box(
        modifier
            .fillMaxWidth()
            .padding(
                start = MaterialTheme.appSpacing.inputMargin,
                top = 0.dp,
                end = MaterialTheme.appSpacing.inputMargin,
                bottom = MaterialTheme.appSpacing.inputMargin
            )
            .border(
                BorderStroke(1.dp, Color.LightGray),
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                MaterialTheme.colorScheme.primaryContainer,
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The text field takes all width left over by weight(1f), and the send icon is its
        // trailing icon.
        Row(verticalAlignment = Alignment.CenterVertically) {
            //Message input box
            TextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(MaterialTheme.appSpacing.inputPadding),
                value = query,
                onValueChange = { value ->
                    query = value
                },
                readOnly = !visible,
                textStyle = resolveTextStyle(messageInputStyle),
                placeholder = {
                },

                trailingIcon = {
                    val iconColor =
                        if (query.text.isEmpty()) iconDisabled else if (nightMode) iconActiveNight else iconActive

                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_send),
                        contentDescription = getStringSetting("voice.access.search"),
                        modifier = Modifier.clickable(enabled = visible) {
                            // An empty query does nothing, and the grey iconDisabled tint above
                            // shows that state.
                            if (query.text.isNotEmpty()) {
                                // plus builds a new collection with the user's message appended,
                                // and that new value is assigned back. The true argument is given
                                // for every message sent from this input.
                                aiViewModel.messages.value = aiViewModel.messages.value
                                    .plus(AiMessage(query.text, true, null))

                                // Set before the request is started. The keyboard's onSearch
                                // handler below repeats these same steps in the same order.
                                aiViewModel.chatEnabled.value = false
                                // The text is read here before query is reset on the next line, so
                                // reversing that order would send an empty string.
                                aiViewModel.aiTextToImage(query.text)

                                // Replacing the value clears both the text and the cursor
                                // position, which also returns the icon to its disabled tint.
                                query = TextFieldValue()
                                // The safe call skips hiding when no software keyboard controller
                                // is available.
                                keyboardController?.hide()
                            }
                        },
                        tint = iconColor
                    )
                },
                isError = false,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = {
                    if (query.text.isEmpty()) return@KeyboardActions
                    aiViewModel.messages.value = aiViewModel.messages.value.plus(
                        AiMessage(query.text, true, null)
                    )
                    aiViewModel.chatEnabled.value = false
                    aiViewModel.aiTextToImage(query.text)
                    query = TextFieldValue()

                    keyboardController?.hide()
                }),
                singleLine = true, colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = Color.Gray,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        }
    }
}
