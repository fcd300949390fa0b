/*
 * Draws a 120dp circular badge tile from a BadgeModel. BadgeCard uses a ConstraintLayout to centre
 * a 100dp progress ring and a 60dp icon, pin a small indicator to the top edge and pin a
 * month/year pill to the bottom edge. The ring and the indicator both branch on isPro,
 * isNotCurrent and progress/totalTasks, so they reflect the same badge state. Pro badges get a
 * highlighted ring, a white disc and a pro icon. Current badges with progress get a split arc and
 * a "progress/total" count. Every composable here is stateless and redraws only from its
 * parameters.
 */
package com.meltemex.gnc2.ui.pro.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.extensions.innerShadow
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.GfBold12
import com.meltemex.gnc2.ui.theme.GfMedium10
import com.meltemex.gnc2.R

@Composable
fun BadgeCard(
    badgeModel: BadgeModel,
    modifier: Modifier = Modifier,
) {
    // The 100dp ring sits inside a 120dp box, which leaves a 10dp margin on each side for the
    // indicator and the date pill to overlap its top and bottom.
    ConstraintLayout(modifier = modifier.size(120.dp)) {
        val (ring, iconRef, indicator, bottomLabel) = createRefs()

        // 1. PROGRESS RING
        BadgeProgressRing(
            isPro = badgeModel.isPro,
            isNotCurrent = badgeModel.isNotCurrent,
            hasProgress = badgeModel.progress > 0,
            progress = badgeModel.progress,
            totalTasks = badgeModel.totalTasks,
            modifier = Modifier
                .size(100.dp)
                .constrainAs(ring) {
                    centerTo(parent)
                },
        )

        // 2. BADGE ICON
        Box(
            modifier = Modifier
                .size(60.dp)
                .constrainAs(iconRef) {
                    centerTo(parent)
                },
            contentAlignment = Alignment.Center,
        ) {
            // Color.Unspecified draws the drawable in its own colours instead of tinting it with
            // the theme content colour.
            Icon(
                painter = painterResource(badgeModel.icon),
                contentDescription = stringResource(R.string.badge_icon),
                tint = Color.Unspecified,
            )
        }

        // Pinned to the top edge, the indicator lands over the 40 degree gap the ring leaves at
        // twelve o'clock.
        BadgeTopIndicator(
            isPro = badgeModel.isPro,
            isNotCurrent = badgeModel.isNotCurrent,
            progress = badgeModel.progress,
            totalTasks = badgeModel.totalTasks,
            modifier = Modifier
                .constrainAs(indicator) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )

        // Pinned to the bottom edge; BadgeDateLabel also shifts itself 6dp further down.
        BadgeDateLabel(
            month = badgeModel.month,
            year = badgeModel.year,
            modifier = Modifier
                .constrainAs(bottomLabel) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        )
    }
}

@Composable
fun BadgeDateLabel(
    month: String,
    year: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the pill's own offset, size and background, so its
    // constraints are added without replacing the fixed 80x34dp shape.
    Box(
        modifier = Modifier
            .offset(y = (6).dp)
            .size(width = 80.dp, height = 34.dp)
            .background(AppColors.DateLabelBackground, RoundedCornerShape(17.dp))
            .innerShadow(
                RoundedCornerShape(17.dp),
                AppColors.DateLabelShadow.copy(alpha = 0.3f),
                3.dp,
                0.dp,
                (-3).dp
            )
            .then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pill is only 80dp wide, so the month is held to one line and ellipsized; the
            // year has no such limit.
            Text(
                text = month,
                color = Color.White,
                style = MaterialTheme.typography.GfBold12,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Text(
                text = year,
                color = Color.White.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.GfMedium10,
            )
        }
    }
}

@Composable
fun BadgeProgressRing(
    isPro: Boolean,
    isNotCurrent: Boolean,
    hasProgress: Boolean,
    progress: Int,
    totalTasks: Int,
    modifier: Modifier = Modifier,
) {
    // Outside the progress case, pro rings use the highlight colour and every other ring uses the
    // track colour. In the progress case, the filled part uses the highlight colour and the rest
    // uses the track colour.
    val arcColor = if (isPro) AppColors.RingHighlight else AppColors.RingTrack
    val inactiveColor = AppColors.RingHighlight
    val activeColor = AppColors.RingTrack
    val shadowColor = AppColors.RingShadow.copy(alpha = 0.12f)

    Canvas(modifier = modifier) {

        val strokeWidth = 10.dp.toPx()
        // drawArc with no explicit size fills the canvas, so the ring's centre line sits on this
        // radius. The discs below use a radius 4dp smaller, which covers the inner 1dp of the 10dp
        // stroke.
        val arcRadius = (size.minDimension / 2)

        // The two arcs run from 0 to 250 and from 0 to -70 degrees, which together make one 320
        // degree ring from -70 to 250. That leaves a gap from 250 to 290 degrees, centred on the
        // top (270).
        if (!hasProgress || isPro) {
            // Draw background ring
            drawArc(
                color = arcColor,
                startAngle = 0f,
                sweepAngle = 250f,
                useCenter = false,
                style = Stroke(width = strokeWidth)
            )
            drawArc(
                color = arcColor,
                startAngle = 0f,
                sweepAngle = -70f,
                useCenter = false,
                style = Stroke(width = strokeWidth)
            )


            if (isPro) {
                drawCircle(
                    color = Color.White,
                    radius = arcRadius - (8.dp.toPx() / 2f),
                )
            } else {
                drawCircle(
                    color = shadowColor,
                    radius = arcRadius - (8.dp.toPx() / 2f),
                )
            }
        }

        // Example: progress 3 of 12 gives a fraction of 0.25 and a sweep of 80. The highlight is
        // drawn from -70 to 10 degrees and the track from 10 to 250, keeping the same 320 degree
        // span and the top gap.
        if (!isNotCurrent && hasProgress && !isPro) {

            // When totalTasks is 0 the fraction falls back to 0, so no division by zero takes
            // place.
            val progressFraction = progress
                .takeIf { totalTasks > 0 }
                ?.let { it.toFloat() / totalTasks }
                ?: 0f

            val progressSweep = 320f * progressFraction

            val stroke = Stroke(width = strokeWidth)

            drawArc(
                color = inactiveColor,
                startAngle = -70f,
                sweepAngle = progressSweep,
                useCenter = false,
                style = stroke
            )

            drawArc(
                color = activeColor,
                startAngle = -70f + progressSweep,
                sweepAngle = 320f - progressSweep,
                useCenter = false,
                style = stroke
            )

            drawCircle(
                color = shadowColor,
                radius = arcRadius - (8.dp.toPx() / 2f),
            )
        }
    }
}

@Composable
fun BadgeTopIndicator(
    isPro: Boolean,
    isNotCurrent: Boolean,
    progress: Int,
    totalTasks: Int,
    modifier: Modifier = Modifier,
) {
    // Lifted 4dp so it straddles the ring's top gap. Only non-pro badges get the circular
    // background and inner shadow; pro badges show their icon bare.
    Box(
        modifier = Modifier
            .offset(y = (-4).dp)
            .size(30.dp)
            .then(
                if (!isPro) Modifier
                    .background(AppColors.RingTrack, CircleShape)
                    .innerShadow(
                        CircleShape,
                        AppColors.RingShadow.copy(alpha = 0.4f),
                        2.dp,
                        0.dp,
                        (-4).dp
                    )
                else Modifier
            )
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        if (isPro) {
            // The 40dp icon is larger than the 30dp box around it.
            Icon(
                painter = painterResource(R.drawable.ic_pro),
                contentDescription = stringResource(R.string.pro_badge),
                tint = Color.Unspecified,
                modifier = Modifier.size(40.dp)
            )
        } else if (!isNotCurrent) {
            // Shows the raw counts, for example "3/12". Badges that are not current and not pro
            // show an empty circle.
            Text(
                text = "$progress/$totalTasks",
                color = AppColors.IndicatorText,
                style = MaterialTheme.typography.GfBold12
            )
        }
    }
}
