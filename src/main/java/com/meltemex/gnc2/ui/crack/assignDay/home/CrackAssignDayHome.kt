/*
 * Builds the assign-day home page of the crack flow and a reusable numbered heading. The page
 * composable only hands the host View to CrackBackground. The heading is self-contained and does
 * not depend on the page.
 */
package com.meltemex.gnc2.ui.crack.assignDay.home

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.ui.crack.CrackBackground
import com.meltemex.gnc2.ui.crack.CrackInfo
import com.meltemex.gnc2.ui.crack.CrackPage
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypography
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.theme.titleStyle

@Composable
fun CrackAssignDayHome(view: View) {
    // Passes an empty lambda as the second argument, so that callback does nothing on this page,
    // and tags the background with ASSIGN_DAY_HOME.
    CrackBackground(
        view,
        {},
        CrackInfo(CrackPage.ASSIGN_DAY_HOME),
    )
}

@Composable
fun CrackNumberedTitle(
    modifier: Modifier = Modifier,
    order: String,
    title: String,
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the badge's
    // fillMaxHeight matches a two-line title. The caller's modifier is chained after this, so it
    // cannot replace the height rule.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge is 30dp wide and fills the row's height, with a 60dp default minimum.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .fillMaxHeight()
                .defaultMinSize(minHeight = 60.dp)
                .width(30.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = order,
                color = AppColors.orderTextColor,
                style = AppTypography.titleStyle,
            )
        }

        Spacer(Modifier.width(MaterialTheme.spacing.itemSpacing))

        // The title is capped at two lines, and longer titles end in an ellipsis instead of
        // growing the row.
        Text(
            text = title,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.titleStyle,
        )
    }
}
