/*
 * Draws the swipe button's white square as one row with a leading icon, a single-line label and a
 * trailing arrow. Two conditions drive the row. The icon and label switch to their copy variants
 * only when the swipe has reached the end and a non-empty offer code is present. The trailing
 * arrow depends on the offer code alone.
 */
package com.meltemex.gnc2.ui.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfDemi16
import com.meltemex.gnc2.ui.theme.spacing

@Composable
internal fun ColumnScope.SwipeButtonContent(
    squareSize: Dp,
    reachedEnd: Boolean,
    offerCode: String?
) {
    // The row is fixed to squareSize wide and keeps its white background outside the content
    // padding.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .width(squareSize)
            .background(Color.White)
            .padding(MaterialTheme.spacing.contentPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both conditions are needed: with reachedEnd true but offerCode "" or null, the left
        // arrow still shows.
        Icon(
            painter = painterResource(id = if (reachedEnd && !offerCode.isNullOrEmpty()) R.drawable.ic_copy else R.drawable.ic_arrow_left),
            contentDescription = getStringSetting("voice.access.left.arrow")
        )

        // The label uses the same test as the icon, so the two always switch together.
        Text(
            text = if (reachedEnd && !offerCode.isNullOrEmpty()) getStringSetting("privilege.get.code.copy") else getStringSetting(
                "privilege.get.code.button"
            ), color = AppColors.buttonText, maxLines = 1, style = getGfDemi16(MaterialTheme.typography)
        )

        // This ignores reachedEnd: a null or empty code keeps the arrow visible, and any code
        // animates it out.
        AnimatedVisibility(visible = offerCode.isNullOrEmpty()) {
            arrowIcon()
        }
    }
}
