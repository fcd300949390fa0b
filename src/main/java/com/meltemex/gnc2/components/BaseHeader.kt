/*
 * Draws a one-line screen header inside a full-width Box: a back icon at the start edge, a
 * centered title and an optional caller-supplied row at the end edge. All three children overlap
 * in the same Box and are placed by their own align, so the full-width title can run beneath the
 * icon and the trailing row. Tapping the icon calls onBackClick.
 */
package com.meltemex.gnc2.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppTypographyStyles

@Composable
fun BaseHeader(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = AppTypographyStyles.getGfBold18(MaterialTheme.typography),
    content: (@Composable RowScope.() -> Unit)? = null
) {

    // The caller's modifier is chained after the fixed full width and 8dp bottom padding, so any
    // padding it adds sits inside those.
    Box(
        modifier =
                Modifier.fillMaxWidth()
                        .padding(bottom = 8.dp).then(modifier),
        contentAlignment = Alignment.TopStart
    ) {

        // Remembered so the same source survives recomposition; with indication = null below, a
        // tap on the icon shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Image(
            painter = painterResource(id = R.drawable.ic_back_black),
            contentDescription = null,
            modifier =
                    Modifier.align(Alignment.CenterStart)
                            .padding(start = 16.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
                            .size(28.dp)
                            .clickable(interactionSource = interactionSource, indication = null, onClick = onBackClick)
        )
        // The text fills the whole width and centers within it after the 16dp start padding, so
        // its center sits 8dp right of the Box center; long titles are cut to one line with an
        // ellipsis.
        Text(
                text = title,
                modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(start = 16.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle
        )
        // With null content no Row is composed, leaving the end edge empty.
        if (content != null) {
            Row(
                modifier =
                    Modifier.align(Alignment.CenterEnd)
                        .padding(top = 8.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Runs in RowScope, so callers may use weight or align; items start from the row's
                // left and align to its top.
                content()
            }
        }
    }
}
