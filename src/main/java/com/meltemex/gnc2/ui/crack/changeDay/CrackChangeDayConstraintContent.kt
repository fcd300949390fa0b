/*
 * Lays out the change-day screen inside a caller's ConstraintLayout: a centered title, a
 * description under it, and a row holding two day tabs under that. Invoking the class emits all
 * three pieces, and the three constraint builders chain each piece to the bottom of the one before
 * it. The two tabs share one sheet state, one visibility flag and the view model's selected side,
 * and each shows its own selected day.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppTypography
import com.meltemex.gnc2.ui.theme.descriptionStyle
import com.meltemex.gnc2.ui.theme.spacing
import com.meltemex.gnc2.ui.theme.titleStyle

@OptIn(ExperimentalMaterial3Api::class)
class CrackChangeDayConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val sheetState: SheetState,
    private val showSheet: MutableState<Boolean>,
    private val viewModel: CrackChangeDayViewModel,
    private val selectedFirstCrackDay: MutableState<String?>,
    private val selectedSecondCrackDay: MutableState<String?>,
) {
    /**
     * A vertical bias of 0.17 places the title near the top of the parent rather than in its
     * middle.
     */
    fun titleConstraints(): ConstrainScope .() -> Unit = {
        centerHorizontallyTo(parent)
        centerVerticallyTo(parent, 0.17f)
    }

    /**
     * The description hangs from the title's bottom edge, and the row hangs from the
     * description's, so the three stack in that order.
     */
    fun descriptionConstraints(titleRef: ConstrainedLayoutReference): ConstrainScope .() -> Unit = {
        centerHorizontallyTo(parent)
        top.linkTo(titleRef.bottom)
    }

    fun rowConstraints(discriptionRef: ConstrainedLayoutReference): ConstrainScope .() -> Unit = {
        centerHorizontallyTo(parent)
        top.linkTo(discriptionRef.bottom)
    }

    @Composable
    operator fun invoke() {
        // Clears the scope's earlier references and helpers so that createRefs starts fresh on
        // each composition.
        scope.reset()
        scope.apply {
            val (title, description, row) = createRefs()
            Text(
                getStringSetting("crack.changeday.title"),
                color = Color.White,
                modifier = Modifier.constrainAs(title, titleConstraints()).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.titleStyle,
            )

            Text(
                getStringSetting("crack.change.day.detail.desc"),
                style = AppTypography.descriptionStyle,
                color = Color.White,
                modifier = Modifier.constrainAs(description, remember(title) { descriptionConstraints(title) }).fillMaxWidth(0.7f),
                textAlign = TextAlign.Center,
            )

            Row(
                modifier = Modifier.constrainAs(row, remember(description) { rowConstraints(description) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null selection is shown as an empty string, so the tab renders with no day.
                val currentDay = selectedFirstCrackDay.value ?: ""
                // Both sides get weight 1f, so they split the row width equally after the spacer,
                // and they share the same sheet state and visibility flag.
                CrackChangeLeftSide(Modifier.weight(1f), leftDayPicked(viewModel), sheetState, showSheet, currentDay,viewModel.selectedSide)
                Spacer(Modifier.width(MaterialTheme.spacing.itemSpacing))
                val currentDaySpaced = selectedSecondCrackDay.value ?: ""
                CrackChangeRightSide(Modifier.weight(1f), rightDayPicked(viewModel), sheetState, showSheet, currentDaySpaced,viewModel.selectedSide)
            }
        }
    }
}

/** A tap on a day tab makes it the side the day sheet writes. */
private fun leftDayPicked(viewModel: CrackChangeDayViewModel): () -> Unit = {
    viewModel.selectedSide.value = SelectedSide.LEFT_SIDE
}

/**
 * Mirrors leftDayPicked and marks the right tab as the one the sheet writes.
 */
private fun rightDayPicked(viewModel: CrackChangeDayViewModel): () -> Unit = {
    viewModel.selectedSide.value = SelectedSide.RIGHT_SIDE
}
