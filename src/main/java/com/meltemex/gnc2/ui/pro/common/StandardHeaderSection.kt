/*
 * Lays out a header inside one ConstraintLayout: a shared base header, a welcome text column, a
 * mission progress card and a remaining-time card. ProViewModel supplies the month text for the
 * base header and drives the timer card. The caller supplies the bottom-sheet callback and the
 * totals for the progress card. Each block is anchored below the one above it, so text, progress
 * and timer stack in that order.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.pro.ProViewModel
import com.meltemex.gnc2.ui.pro.mission.RemainingTimeCard
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun StandardHeaderSection(
    fragment: Fragment,
    openBottomSheet: () -> Unit,
    totalTarget: Int,
    totalCompleted: Int,
    viewModel: ProViewModel
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // All six references come from one createRefs call, so every child in this layout can link
        // to the others.
        val (
            header,
            statusLabel,
            profileIcon,
            textSection,
            progressCard,
            timerCard
        ) = createRefs()

        // The flow is collected with lifecycle awareness, so each new textOneFlow value recomposes
        // this layout and passes the new month name on.
        val textOne by viewModel.textOneFlow.collectAsStateWithLifecycle()

        // The text column below links to statusLabel and profileIcon, so its position depends on
        // how BaseHeaderSection constrains those refs.
        BaseHeaderSection(
            fragment = fragment,
            openBottomSheet = openBottomSheet,
            headerRef = HeaderRefs(
                header = header,
                statusLabel = statusLabel,
                profileIcon = profileIcon
            ),
            scope = this,
            isPro = false,
            monthName = textOne
        )

        // Welcome texts sit below the status label, between the header start and the profile icon
        Column(
            modifier = Modifier.constrainAs(textSection) {
                top.linkTo(statusLabel.bottom, 12.dp)
                start.linkTo(header.start, 16.dp)
                end.linkTo(profileIcon.start, 8.dp)
                // The width fills the gap from header start plus 16dp to icon start minus 8dp, so
                // long welcome text wraps instead of running under the icon.
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = getStringSetting("gnc.ekstra.welcome.header"),
                color = AppColors.HeaderTextColor,
                style = AppTypographyStyles.getGfBold16(MaterialTheme.typography)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.getSpacing().verticalGap))
            Text(
                text = getStringSetting("gnc.ekstra.welcome.text"),
                color = AppColors.HeaderTextColor,
                style = AppTypographyStyles.getGfMedium14(MaterialTheme.typography)
            )
        }

        ProgressCard(
            title = getStringSetting("gnc.ekstra.mission.name"),
            totalTasks = totalTarget,
            completedTasks = totalCompleted,
            modifier = Modifier.constrainAs(progressCard) {
                // No width is set, so the card keeps its own width, centered between the parent
                // edges with 16dp margins.
                top.linkTo(textSection.bottom, 24.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
        )

        RemainingTimeCard(
            viewModel = viewModel,
            modifier = Modifier.constrainAs(timerCard) {
                top.linkTo(progressCard.bottom, 0.dp)
                start.linkTo(progressCard.start, 32.dp)
                end.linkTo(progressCard.end, 32.dp)
                // With no top gap, the timer hangs directly under the progress card and is inset
                // 32dp per side, so a 300dp progress card gives a 236dp timer.
                width = Dimension.fillToConstraints
            }
        )
    }
}
