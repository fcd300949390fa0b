/*
 * Chooses one of two headers by a single flag, passing each branch only the arguments it takes.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.meltemex.gnc2.ui.pro.ProViewModel

/**
 * Header bölümünü soyutlayan ortak bileşen.
 */
@Composable
fun AdaptiveHeaderSection(
    fragment: Fragment,
    openBottomSheet: () -> Unit,
    showRewardComponent: Boolean,
    monthName: String?,
    totalTarget: Int,
    totalCompleted: Int,
    viewModel: ProViewModel
) {
    // monthName reaches only the mission header; totalTarget, totalCompleted and viewModel reach
    // only the standard one.
    if (showRewardComponent)
        ProMissionHeaderSection(fragment, openBottomSheet,monthName)
            else
        StandardHeaderSection(fragment,
            openBottomSheet,
            totalTarget,
            totalCompleted,
            viewModel)

}
