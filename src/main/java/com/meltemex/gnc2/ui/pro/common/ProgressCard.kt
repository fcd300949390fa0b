/*
 * Draws a progress card for a count of tasks. The card has a white title pill, a translucent track
 * filled in proportion to the completed tasks, and a centred "done / total" label over the track.
 * A status icon is pinned to the right edge. ProgressCard works out the fill fraction once and
 * uses it both for the fill width and for the label colour. ConstraintLayout refs place the label
 * and the icon on the bar's vertical centre. CrownProgressCircle hands the count text and the icon
 * to BaseProgressCircle.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing
import kotlin.ranges.coerceIn

@Composable
fun CrownProgressCircle(
    progress: String,
    modifier: Modifier = Modifier
) {
    // The icon is passed as trailing content together with the count text, the caller's modifier
    // and 48.dp, and a tint of Unspecified keeps the drawable's own colours.
    BaseProgressCircle(progress, modifier, 48.dp) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pro),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Composable
fun ProgressCard(
    title: String,
    totalTasks: Int,
    completedTasks: Int,
    modifier: Modifier = Modifier
) {

    // Clamping keeps the fraction between 0 and 1, so fillMaxWidth gets a valid value. For
    // example, 3 of 4 gives 0.75f, 7 of 5 gives 1f and -2 of 5 gives 0f. A total of zero or less
    // gives 0f and avoids dividing by zero. The label text still shows the raw, unclamped counts.
    val progress = if (totalTasks > 0) completedTasks.coerceIn(0, totalTasks) / totalTasks.toFloat() else 0f

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MaterialTheme.spacing.horizontalPadding)
            .background(AppColors.ProCardBackground, RoundedCornerShape(15.dp))
            .padding(MaterialTheme.spacing.horizontalPadding)
    ) {
        // Each composable that takes part in the constraints gets one ref, and later blocks link
        // to the header, bar and label refs by name.
        val (header, progressBar, progressText, statusIcon) = createRefs()

        // --- Header ---
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(Color.White, RoundedCornerShape(36.dp))
                .constrainAs(header) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = AppColors.ProCardTitle,
                style = AppTypographyStyles.getGfBold20(MaterialTheme.typography)
            )
        }

        // --- Progress Bar ---
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(Color.White.copy(alpha = 0.2f), RoundedCornerShape(15.dp))
                .constrainAs(progressBar) {
                    // The 16.dp margin is the only vertical gap, because the label and icon below
                    // are anchored to the bar and not stacked under it.
                    top.linkTo(header.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // The fill starts at the track's start edge and takes the progress fraction of its
            // width, so at 0f it has no width at all.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(progress)
                    .background(AppColors.ProgressFill, RoundedCornerShape(12.dp))
            )
        }

        // --- Progress Text ---
        Row(modifier = Modifier
            .constrainAs(progressText) {
                // The label row spans the full width and is centred on the bar's top and bottom,
                // so the text sits on top of the track. The text turns white once progress reaches
                // 0.5, for example 2 of 4, because the fill then reaches the centre under it.
                // Below that it uses the on-track colour.
                top.linkTo(progressBar.top)
                bottom.linkTo(progressBar.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // Orta kısmı textle kapla ve metni ortala
            Text(
                text = "$completedTasks / $totalTasks",
                modifier = Modifier.weight(1f),
                color = if (progress >= 0.5f) Color.White else AppColors.ProgressTextOnTrack,
                style = AppTypographyStyles.getGfBold12(MaterialTheme.typography),
                textAlign = TextAlign.Center
            )
        }

        // The test uses exact equality on the raw counts. So 0 of 0 shows the completed icon even
        // though progress is 0f, and 6 of 5 fills the bar but still takes the crown circle branch.
        if (completedTasks == totalTasks) {
            Icon(
                painter = painterResource(id = R.drawable.ic_pro),
                contentDescription = stringResource(R.string.pro_status_completed),
                modifier = Modifier
                    .constrainAs(statusIcon) {
                        // The icon centres on the label row and aligns to the card's end, so it
                        // overlaps the right end of the bar.
                        top.linkTo(progressText.top)
                        bottom.linkTo(progressText.bottom)
                        end.linkTo(parent.end)
                    }
                    .size(40.dp),
                tint = Color.Unspecified // İkonun kendi rengini korumak için
            )
        }
        else {
            // Unfinished counts reuse the same "done / total" text inside the crown circle, with
            // the same constraints and 40.dp size as the completed icon.
            CrownProgressCircle(
                modifier = Modifier
                    .constrainAs(statusIcon) {
                        top.linkTo(progressText.top)
                        bottom.linkTo(progressText.bottom)
                        end.linkTo(parent.end)
                    }
                    .size(40.dp),
                progress = "$completedTasks / $totalTasks"
            )
        }
    }
}
