/*
 * Builds a click handler that stores the day into leftDay for LEFT_SIDE, otherwise rightDay, then
 * calls updateChangedState.
 */
package com.meltemex.gnc2.ui.crack.changeDay

internal fun daySelection(
    viewModel: CrackChangeDayViewModel,
    day: String
): () -> Unit = {
    when (viewModel.selectedSide.value) {
        SelectedSide.LEFT_SIDE -> {
            viewModel.leftDay.value = day
        }
        else -> {
            viewModel.rightDay.value = day
        }
    }
    viewModel.updateChangedState()
}
