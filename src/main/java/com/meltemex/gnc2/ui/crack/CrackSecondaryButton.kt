/*
 * Renders a full-width, single-line, centered white text label that calls click when tapped,
 * styled with the bold 18 typography and theme spacing.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun CrackSecondaryButton(
    title: String,
    modifier: Modifier = Modifier,
    click: () -> Unit
) {

    // Padding comes before clickable, so taps in the padding don't register. The caller's modifier
    // is appended last, so it cannot change the full width or the outer padding.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = MaterialTheme.spacing.small,
                vertical = MaterialTheme.spacing.medium
            )
            .clickable { click() }
            .then(modifier),
        text = title,
        color = Color.White,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = AppTypographyStyles.getGfBold18(MaterialTheme.typography)
    )
}
