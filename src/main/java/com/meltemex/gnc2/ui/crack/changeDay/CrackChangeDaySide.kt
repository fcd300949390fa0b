/*
 * Draws the two halves of a day picker, each a full-width rounded box showing one day string. Both
 * halves write to the same caller-owned states: tapping a half stores its SelectedSide in
 * selectedCrackDayType, sets showSheet to true and only then calls onClick, so the callback
 * already sees the new values. A half uses the active background only while the sheet is visible
 * and the stored side is its own. When the sheet is hidden, both halves use the inactive color
 * whatever side is stored.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getDruk12
import com.meltemex.gnc2.ui.theme.spacing

/**
 * Left half of the picker; selectedFirstCrackDay is shown as given, and a tap selects
 * SelectedSide.LEFT_SIDE.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrackChangeLeftSide(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    selectedFirstCrackDay: String,
    selectedCrackDayType: MutableState<SelectedSide>,
) {
    // Only the two end corners are rounded, at 100 percent, so the start edge stays square and the
    // end is fully rounded.
    val shape = RoundedCornerShape(topEndPercent = 100, bottomEndPercent = 100)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {

        // Remembered so the same source survives recomposition; with indication set to null below,
        // a tap draws no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The weight of 1f makes this box, the Row's only child, fill the Row's whole width.
        Box(
            modifier = Modifier
                .background(
                    color = if (sheetState.isVisible && selectedCrackDayType.value == SelectedSide.LEFT_SIDE) {
                        // Both conditions must hold: for example, if RIGHT_SIDE is stored or the
                        // sheet is hidden, this half stays inactive.
                        AppColors.activeBackground
                    } else {
                        AppColors.inactiveBackground
                    },
                    shape = shape,
                )
                .weight(1f)
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    selectedCrackDayType.value = SelectedSide.LEFT_SIDE
                    showSheet.value = true
                    onClick()
                })
            ,
            contentAlignment = Alignment.Center
        ) {
            // One line with an ellipsis, so a long day string is cut off rather than wrapping and
            // growing the box.
            Text(
                text = selectedFirstCrackDay,
                modifier =
                    Modifier.padding(
                        horizontal = MaterialTheme.spacing.horizontalPadding,
                        vertical = MaterialTheme.spacing.verticalPadding,
                    ),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.getDruk12(),
            )
        }
    }
}

/**
 * Mirror of the left half: it shows selectedSecondCrackDay and selects SelectedSide.RIGHT_SIDE on
 * a tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrackChangeRightSide(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    selectedSecondCrackDay: String,
    selectedCrackDayType : MutableState<SelectedSide>,
) {
    // Only the start corners are rounded here, the opposite of the left half's shape.
    val shape = RoundedCornerShape(topStartPercent = 100, bottomStartPercent = 100)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ){
        val interactionSource = remember { MutableInteractionSource() }
        // Setting the side before showSheet means the highlight check already matches this half
        // once the sheet becomes visible.
        Box(
            modifier = Modifier
                .background(
                    color = if (sheetState.isVisible && selectedCrackDayType.value == SelectedSide.RIGHT_SIDE) {
                        AppColors.activeBackground
                    } else {
                        AppColors.inactiveBackground
                    },
                    shape = shape,
                )
                .weight(1f)
                .clickable(interactionSource = interactionSource, indication = null, onClick = {
                    selectedCrackDayType.value = SelectedSide.RIGHT_SIDE
                    showSheet.value = true
                    onClick()
                })
            ,
            contentAlignment = Alignment.Center
        ) {
            // The same text style and truncation as the left half, so both halves look alike.
            Text(
                text = selectedSecondCrackDay,
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.spacing.horizontalPadding,
                    vertical = MaterialTheme.spacing.verticalPadding,
                ),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.getDruk12(),
            )
        }
    }
}
