package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** The change-day page's title, description and the two day tabs that open the day sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConstraintLayoutScope.TabSelection(
    viewModel: CrackChangeDayViewModel,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    leftDay: MutableState<String?>,
    rightDay: MutableState<String?>
) = CrackChangeDayConstraintContent(this, {}, sheetState, showSheet, viewModel, leftDay, rightDay)()
