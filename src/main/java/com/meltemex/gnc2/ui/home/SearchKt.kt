/*
 * Supplies composable content with a ColumnScope receiver: one full-width, padded, vertically
 * centred row holding an icon, a gap and a hint text. Both strings come from getStringSetting
 * lookups by key. Spacing and text style come from the theme.
 */
package com.meltemex.gnc2.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

// Card content: search icon followed by the search hint text.
val searchRowContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description uses its own key, separate from the hint, so screen readers get a label
        // for the icon.
        Image(
            painter = painterResource(R.drawable.ic_search_gnc),
            contentDescription = getStringSetting("voice.access.search")
        )
        // The gap matches the row padding, both medium theme spacing.
        Spacer(Modifier.width(MaterialTheme.spacing.medium))
        // The Text has no width modifier, so the centring only shows when the hint wraps onto
        // several lines.
        Text(
            text = getStringSetting("search.page.hit"),
            color = AppColors.primaryText,
            textAlign = TextAlign.Center,
            style = AppTypographyStyles.getGfMedium12(MaterialTheme.typography)
        )
    }
}
