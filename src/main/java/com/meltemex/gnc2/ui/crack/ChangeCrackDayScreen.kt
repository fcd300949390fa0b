/*
 * Draws the crack screen using the fragment's main, change-day and early-bird view models.
 */
package com.meltemex.gnc2.ui.crack

import androidx.compose.runtime.Composable

@Composable
fun ChangeCrackDayScreen(fragment: CrackFragment) {
    fragment.CrackScreen(fragment.viewModel, fragment.changeDayViewModel,
        fragment.earlyBirdViewModel
    )
}
