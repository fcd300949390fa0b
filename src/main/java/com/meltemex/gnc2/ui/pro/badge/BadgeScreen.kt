/*
 * Shows a badge screen for the twelve months. On first composition it asks the view model to load
 * history with the stored user token, then collects the view model's flows as lifecycle-aware
 * state. A ConstraintLayout puts a gradient header, fed by the reward flag, month name and totals,
 * above a badge list that fills the space down to the bottom. The list is built only while the
 * history response is non-null. Each badge combines the completed-month indices with the current
 * month's counters.
 */
package com.meltemex.gnc2.ui.pro.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.ui.pro.ProViewModel
import com.meltemex.gnc2.ui.pro.common.AdaptiveHeaderSection
import com.meltemex.gnc2.ui.pro.common.GreenGradientBox
import com.meltemex.gnc2.ui.pro.common.utils.MonthEnum
import com.sysabex.data.UserInfoHolder

@Composable
fun BadgeScreen(
    viewModel: ProViewModel,
    fragment: Fragment,
    openBottomSheet: () -> Unit,
) {
    // Keyed on Unit, so the load runs once when the screen enters composition, not on every
    // recomposition. A missing or empty token skips the request entirely.
    LaunchedEffect(Unit) {
        val token = UserInfoHolder.userInfo?.token
        if (!token.isNullOrEmpty()) {
            viewModel.loadHistory(token)
        }
    }

    val showRewardComponent by viewModel.flagTwoFlow.collectAsStateWithLifecycle()
    val monthName by viewModel.textOneFlow.collectAsStateWithLifecycle()
    val totalTarget by viewModel.countSixFlow.collectAsStateWithLifecycle()
    val totalCompleted by viewModel.countFiveFlow.collectAsStateWithLifecycle()

    val proHistory by viewModel.historyResponseFlow.collectAsStateWithLifecycle()
    val proMonths by viewModel.indicesFlow.collectAsStateWithLifecycle()
    // Compared against 1..12 below, so it must use that numbering for any badge to be treated as
    // current.
    val currentMonth by viewModel.countSevenFlow.collectAsStateWithLifecycle()
    val currentCompleted by viewModel.countNineFlow.collectAsStateWithLifecycle()
    val currentTarget by viewModel.countEightFlow.collectAsStateWithLifecycle()
    val currentYear by viewModel.countFourFlow.collectAsStateWithLifecycle()

    ConstraintLayout(
        modifier = Modifier.fillMaxSize().background(Color.White),
    ) {
        val (gradientBox, monthsLazyList) = createRefs()

        GreenGradientBox(
            modifier =
                Modifier
                    .constrainAs(gradientBox) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
        ) {
            AdaptiveHeaderSection(
                fragment = fragment,
                openBottomSheet = openBottomSheet,
                showRewardComponent = showRewardComponent,
                monthName = monthName,
                totalTarget = totalTarget,
                totalCompleted = totalCompleted,
                viewModel = viewModel,
            )
        }

        // One badge per month; a month shows the pro icon once completed
        // or when the current month's target has been reached.
        val listItems =
            proHistory?.let {
                (1..12).map { month ->
                    val isCompleted = proMonths.contains(month)
                    val isCurrent = month == currentMonth
                    // Only the current month carries a progress count. Every other month shows 0,
                    // even when it is completed.
                    val completedToday =
                        (if (month == currentMonth) currentCompleted else 0)

                    // Uses equality, not at-least. For example, with target 5, completed 5 makes
                    // the current month pro, while completed 6 does so only if the month is also
                    // in proMonths.
                    val shouldShowPro = isCompleted || (isCurrent && (currentCompleted == currentTarget))
                    // A month number with no matching entry falls back to OCAK instead of failing.
                    val monthEnum =
                        MonthEnum.entries.find {
                            it.monthNumber == month
                        } ?: MonthEnum.OCAK

                    // Year and totalTasks take the current values for all twelve badges, so past
                    // months show this year and this month's target.
                    BadgeModel(
                        icon = if (shouldShowPro) monthEnum.proIcon else monthEnum.normalIcon,
                        month = monthEnum.toString(),
                        year = currentYear.toString(),
                        progress = completedToday,
                        totalTasks = currentTarget,
                        isPro = shouldShowPro,
                        isNotCurrent = !isCurrent,
                    )
                }
            }

        if (listItems != null) {
            BadgeList(
                badges = listItems,
                modifier =
                    Modifier.constrainAs(monthsLazyList) {
                        top.linkTo(gradientBox.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // Gives the list exactly the height between the header's bottom and the
                        // parent's bottom, so it never overlaps the header.
                        height = Dimension.fillToConstraints
                    },
            )
        }
    }
}
