/*
 * Draws a one-row search bar: a text field, plus a microphone image to its right. The field is
 * controlled: it shows only the `query` the caller passes in and reports each edit through
 * `onTyping`, so typed text appears only once the caller feeds it back as `query`. A search is
 * sent to `onSearchKeyboard` either by tapping the leading search icon or by the keyboard's Search
 * action. Both paths use the same minimum-length check, whose limit comes from a string setting.
 */
package com.meltemex.gnc2.ui.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun SearchBar(
    query: String? = null,
    onMicClick: (() -> Unit)? = null,
    onTyping: ((String) -> Unit)? = null,
    onSearchKeyboard: ((String) -> Unit)? = null
){
    // Minimum query length needed to trigger a search; falls back to 1
    var searchCharacterLimit: Int
    // If the setting is not a whole number, or reading it throws, the limit falls back to 1. A
    // setting of 0 would let an empty but non-null query pass the length check.
    try {
        searchCharacterLimit = getStringSetting("gnc.search.min.character.limit").toInt()
    } catch (ignored: Exception) {
        searchCharacterLimit = 1
    }

    // These spacing values set the row padding and the field height. The field height is also used
    // as the corner radius, which gives the field fully rounded ends.
    val spacing = getSpacing(MaterialTheme)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.horizontalPadding,
                vertical = spacing.contentPadding
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null `query` shows as empty text. The change handler is remembered per `onTyping`, so
        // it is rebuilt only when that callback changes. With `onTyping` null, edits are dropped
        // and the field never changes.
        OutlinedTextField(
            value = query  ?: "",
            onValueChange = remember(onTyping) { { value: String -> onTyping?.invoke(value) } },
            modifier = Modifier
                .weight(1f)
                .height(spacing.searchBarHeight),
            textStyle = AppTypographyStyles.getGfMedium14(AppTypographyStyles.defaultTypography),
            placeholder = {
                Text(text = "Search")
            },
            leadingIcon = {
                Icon(
                    Icons.Default.Search,
                    contentDescription = getStringSetting("voice.access.search"),
                    modifier = Modifier.clickable(
                        onClick = remember(query, searchCharacterLimit, onSearchKeyboard) {
                            {
                                // A null query never submits. For example, with a limit of 3, "ab"
                                // is ignored and "abc" is passed on. The remember keys include
                                // `query` and the limit, so the lambda checks the current text
                                // rather than an old capture.
                                if (query != null && query.length >= searchCharacterLimit) {
                                    onSearchKeyboard?.invoke(query)
                                }
                            }
                        }
                    )
                )
            },
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = remember<KeyboardActionScope.() -> Unit>(query, searchCharacterLimit, onSearchKeyboard) {
                    {
                        // This is the same check as the icon tap, so the keyboard Search action
                        // and the icon behave the same way.
                        if (query != null && query.length >= searchCharacterLimit) {
                            onSearchKeyboard?.invoke(query)
                        }
                    }
                }
            ),
            singleLine = true,
            shape = RoundedCornerShape(spacing.searchBarHeight),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.Black,
                focusedContainerColor = AppColors.searchBackground,
                unfocusedContainerColor = AppColors.searchBackground,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Black,
                unfocusedIndicatorColor = Color.Black,
            )
        )
        // The image stays clickable even when `onMicClick` is null; in that case a tap does
        // nothing.
        Image(
            painter = painterResource(id = R.drawable.ic_black_microphone),
            contentDescription = getStringSetting("voice.access.microphone"),
            modifier = Modifier
                .padding(spacing.contentPadding)
                .clickable(
                    onClick = remember(onMicClick) {
                        { onMicClick?.invoke() }
                    }
                )
        )
    }
}
