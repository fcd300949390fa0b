/*
 * Shows the remaining mission time as a card with a clock icon, a label and three boxes for days,
 * hours and minutes. RemainingTimeCard reads three count flows from ProViewModel as
 * lifecycle-aware state, so each new value redraws the boxes. Each value is passed through toInt
 * to a TimeUnitBox, with a TimeSeparator between boxes. A ConstraintLayout keeps the row of boxes
 * at the right edge and lets the label fill the space left between icon and row.
 */
package com.meltemex.gnc2.ui.pro.mission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.pro.ProViewModel
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun RemainingTimeCard(viewModel: ProViewModel, modifier: Modifier = Modifier) {

    // Values are collected only while the lifecycle is at least STARTED, and reading them inside
    // the Row makes only that content recompose when a flow emits.
    val day = viewModel.countOneFlow.collectAsStateWithLifecycle()
    val hour = viewModel.countTwoFlow.collectAsStateWithLifecycle()
    val minute = viewModel.countThreeFlow.collectAsStateWithLifecycle()
    val spacing = MaterialTheme.getSpacing()

    Box(
        modifier = modifier
            .background(AppColors.CardBackground, RoundedCornerShape(spacing.cornerRadius))
            .padding(spacing.padding),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // The refs link the three children, so the label's width can depend on both the icon
            // and the row.
            val (icon, label, tableLayout) = createRefs()

            Icon(
                modifier = Modifier.constrainAs(icon) {
                    // The icon is centered vertically and has no horizontal link, so it sits at
                    // the parent's start.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                painter = painterResource(R.drawable.ic_time),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            Text(
                modifier = Modifier.constrainAs(label) {
                    start.linkTo(icon.end, margin = 4.dp)
                    end.linkTo(tableLayout.start, margin = 4.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // With fillToConstraints the label takes exactly the gap between icon and row,
                    // so long text wraps instead of running under the boxes.
                    width = Dimension.fillToConstraints
                },
                text = getStringSetting("gnc.ekstra.mission.time.until.finish"),
                style = AppTypographyStyles.getGfBold14(MaterialTheme.typography),
                color = AppColors.SecondaryText
            )



            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.constrainAs(tableLayout) {
                    // The row keeps its content width, and that width sets how much room is left
                    // for the label.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }) {
                // Boxes appear in day, hour, minute order, with a separator only between
                // neighbors.
                TimeUnitBox(day.value.toInt(), "Gün")
                TimeSeparator()

                TimeUnitBox(hour.value.toInt(), "Saat")
                TimeSeparator()

                TimeUnitBox(minute.value.toInt(), "Dak.")
            }


        }
    }
}


@Composable
fun TimeSeparator() {
    Text(
        text = ":",
        modifier = Modifier
            .padding(MaterialTheme.getSpacing().spacingSmall)
            .offset(y = (-4).dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

@Composable
fun TimeUnitBox(
    value: Int,
    label: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .width(30.dp)
                .height(30.dp)
                .background(Color.White, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "%02d".format(value),
                color = Color.Black,
                style = AppTypographyStyles.getGfBold16(MaterialTheme.typography)
            )
        }

        // The unit label sits under the fixed 30 dp box, and the column centers it horizontally.
        Text(
            text = label,
            color = AppColors.SecondaryText,
            style = AppTypographyStyles.getGfBold12(MaterialTheme.typography)
        )
    }
}
