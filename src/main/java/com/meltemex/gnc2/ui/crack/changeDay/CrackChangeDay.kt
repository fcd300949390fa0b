/*
 * Shows a day-picking screen in which a modal bottom sheet lists viewModel.days and writes the
 * tapped day into whichever side the view model has selected. TabSelection gets the same sheet
 * state and showSheet flag, and the positive button is enabled from viewModel.hasChanges.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.ui.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CrackChangeDay(
    onClickPositive:  () -> Unit,
    viewModel: CrackChangeDayViewModel
) {
    val sheetState = rememberModalBottomSheetState()
    // The flag is shared with the sheet header and TabSelection, so any of them can open or close
    // the sheet; it is held only by remember, so it starts false again when this composable
    // re-enters composition.
    val showSheet = remember { mutableStateOf(false) }
    // Lets the sheet header run the suspending hide animation from a plain click callback.
    val scope = rememberCoroutineScope()

    // Start from the initially loaded days whenever the screen is entered
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into composition and not on recomposition, so
        // days picked afterwards are not overwritten.
        viewModel.leftDay.value = viewModel.initialLeftDay
        viewModel.rightDay.value = viewModel.initialRightDay
    }

    // The sheet exists in composition only while the flag is true, and a swipe or scrim dismissal
    // clears it through onDismissRequest.
    if (showSheet.value) {
        ModalBottomSheet(
            shape = RectangleShape,
            onDismissRequest = {
                showSheet.value = false
            },
            sheetState = sheetState,
            content = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = AppColors.surface
                        )
                ) {
                    // The first row is the header that closes the sheet, followed by one row per
                    // day.
                    item {
                        CrackChangeDaySheetItem(
                            scope = scope,
                            sheetState = sheetState,
                            showSheet = showSheet
                        )
                    }
                    // daySelection returns a lambda that reads selectedSide when it is clicked, so
                    // a row targets the side selected at tap time, not when the row was built.
                    items(viewModel.days) { day ->
                        Text(
                            text = day,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = daySelection(viewModel, day))
                        )
                    }
                }
            }
        )
    }

    // Reading hasChanges.value during composition makes the button's enabled state follow it on
    // recomposition.
    CrackChangeDayBackground(
        {
            ConstraintLayout {
                TabSelection(
                    viewModel = viewModel,
                    sheetState = sheetState,
                    showSheet = showSheet,
                    leftDay = viewModel.leftDay,
                    rightDay = viewModel.rightDay
                )
            }
        },
        crackChangeDayButtonEnabled = viewModel.hasChanges.value,
        onClickPositive = onClickPositive
    )
}
