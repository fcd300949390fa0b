/*
 * Draws one day as white text on a fully rounded coloured chip. The caller's modifier is chained
 * after the background and shape. A null text still draws an empty chip.
 */
package com.meltemex.gnc2.ui.crack.extra

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.defaultTypography
import com.meltemex.gnc2.ui.theme.getDruk18
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun CrackDaySingle(modifier: Modifier = Modifier, text: String? = null) {
    // The background comes before the caller's modifier, so caller padding grows the coloured area
    // instead of adding outer space.
    Box(
        modifier = Modifier
            .background(AppColors.dayChipBackground, shape = RoundedCornerShape(100))
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The inner padding keeps the chip from shrinking to a bare dot when the text is empty.
        Text(
            text = text ?: "",
            modifier = Modifier.padding(MaterialTheme.getSpacing().chipTextPadding),
            color = Color.White,
            style = getDruk18(defaultTypography)
        )
    }
}
