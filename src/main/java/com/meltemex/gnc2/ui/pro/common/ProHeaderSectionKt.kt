/*
 * Builds the pro variant of the mission header inside one ConstraintLayout. Refs created here are
 * handed to BaseHeaderSection together with the layout scope, so the shared header and the local
 * content are placed in the same layout. The heading column anchors to those shared refs, and the
 * reward card sits below the column.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import unnamed.RewardCard

@Composable
fun ProMissionHeaderSection(
    fragment: Fragment,
    openBottomSheet: () -> Unit,
    monthName: String?
) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The first three refs go to BaseHeaderSection through HeaderRefs; the last two are
        // constrained in this function.
        val (header, statusLabelRef, profileIcon, missionsText, rewardBox) = createRefs()
        // Passing the ConstraintLayout receiver as scope lets the base header constrain its
        // children within this same layout.
        BaseHeaderSection(
            fragment = fragment,
            openBottomSheet = openBottomSheet,
            isPro = true,
            headerRef = HeaderRefs(header, statusLabelRef, profileIcon),
            scope = this@ConstraintLayout,
            monthName = monthName
        )
        Column(
            modifier = Modifier
                .constrainAs(missionsText) {
                    top.linkTo(statusLabelRef.bottom, margin = 12.dp)
                    start.linkTo(header.start, margin = 16.dp)
                    end.linkTo(profileIcon.start, margin = 16.dp)
                    // Together with the card's top link to this column, this links the two
                    // vertically to each other.
                    bottom.linkTo(rewardBox.top, margin = 8.dp)
                    // fillToConstraints keeps the column's width between the header start and the
                    // profile icon, so a long heading wraps inside that span.
                    width = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If monthName is null, "[Ay]" is replaced with an empty string.
            Text(
                text = getStringSetting("gnc.ekstra.new.pro.header.before.month").replace(
                    "[Ay]",
                    monthName.orEmpty()
                ),
                color = AppColors.headerText,
                style = AppTypographyStyles.getGfBold16(MaterialTheme.typography)
            )
        }
        RewardCard(
            Modifier.constrainAs(rewardBox) {
                // The card is centred across the full parent width, 20dp below the heading column.
                top.linkTo(missionsText.bottom, margin = 20.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
    }
}
