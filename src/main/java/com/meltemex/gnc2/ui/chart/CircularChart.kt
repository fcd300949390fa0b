package com.meltemex.gnc2.ui.chart

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors

/**
 * percent is on a 0–100 scale; context is only read to pick the background colour in dark mode.
 */
@Composable
fun CircularChart(
    percent: Float,
    size: Dp = 64.dp,

    backgroundThickness: Dp = 30.dp,
    foregroundThickness: Dp = 20.dp,
    gapBetweenCircles: Dp = 6.dp,
    modifier: Modifier = Modifier,
    context: Context
) {

    // this is the animatable percentage state
    // it is created anew on every composition, which restarts the effect below
    val animateFloat = Animatable(0f)

    var percentage by remember {
        mutableStateOf(0f)
    }

    // Written during composition so the effect, restarted with each new Animatable, reads the
    // latest percent and animates again from 0.
    percentage = percent

    // the animation runs whenever the animatable instance changes
    LaunchedEffect(animateFloat) {

        // the percentage is between 0 and 100
        // animateFloat is a value between 0 and 1 so we just need to divide it by 100
        // values below 100 are capped at 0.88
        val limitedPercent = if (percentage / 100f < 1) {
            // Only values strictly between 88 and 100 are capped, e.g. 95 gives 0.88 (about 317°);
            // 100 gives a full 360° ring, and anything above 100 runs past one turn.
            if (percentage / 100f > 0.88f) {
                0.88f
            } else {
                percentage / 100f
            }
        } else {
            percentage / 100f
        }

        // this changes the target value of the animation and basically animates the value
        animateFloat.animateTo(limitedPercent, animationSpec = tween(
            durationMillis = 1000,
            easing = LinearEasing
        ))
    }

    // Container of the chart canvas
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // With the defaults, 64dp minus the 6dp gap gives 58dp, which the "radius" names hold as a
        // diameter. It is halved for the circle and used as the arc's square side, offset 3dp each
        // way so both share the centre. The arc starts at 12 o'clock.
        Canvas(
            modifier = Modifier
                .size(size = size),
            onDraw = {
                val localBackgroundRadius = (size.toPx() - gapBetweenCircles.toPx())

                val backgroundRadius = localBackgroundRadius

                val foregroundRadius = localBackgroundRadius
                val topLeftForegroundOffset = Offset((size.toPx() - foregroundRadius) / 2, (size.toPx() - foregroundRadius) / 2)

                // draw the background circle
                drawCircle(
                    color = if (isDarkMode(context)) { AppColors.darkChartBackground } else { Color.Black },
                    radius = backgroundRadius / 2,
                    style = Stroke(
                        width = backgroundThickness.toPx(),
                        cap = StrokeCap.Butt,
                    )
                )

                // draw the foreground arc by setting the sweepAngle to the animateFloat's current value
                // and multiplying it by 360 to convert it to the actual degrees
                // the angle is negated so the arc is drawn counterclockwise
                drawArc(
                    color = AppColors.chartForeground,
                    startAngle = -90f,
                    sweepAngle = -animateFloat.value * (360),
                    useCenter = false,
                    topLeft = topLeftForegroundOffset,
                    size = Size(foregroundRadius, foregroundRadius),
                    style = Stroke(
                        width = foregroundThickness.toPx(),
                        cap = StrokeCap.Round,
                    )
                )
            }
        )
    }

}
