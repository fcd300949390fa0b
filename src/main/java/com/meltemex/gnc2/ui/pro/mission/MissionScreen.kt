/*
 * Renders the mission screen of the pro section: a green gradient header with summary counts above
 * a list of mission tasks. It collects five view-model flows with lifecycle awareness, so the
 * screen recomposes when any of them emits. Each mission is then mapped into a TaskModel for the
 * list. The header and the list are stacked in a ConstraintLayout, with the list taking all the
 * height left below the header.
 */
package com.meltemex.gnc2.ui.pro.mission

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
import com.meltemex.gnc2.ui.pro.common.ProBackground

@Composable
fun MissionScreen(viewModel: ProViewModel, fragment: Fragment, openBottomSheet: () -> Unit) {
    val missions by viewModel.missionsFlow.collectAsStateWithLifecycle()
    val monthName by viewModel.textOneFlow.collectAsStateWithLifecycle()
    val totalTarget by viewModel.countSixFlow.collectAsStateWithLifecycle()
    val totalCompleted by viewModel.countFiveFlow.collectAsStateWithLifecycle()
    val showRewardComponent by viewModel.flagTwoFlow.collectAsStateWithLifecycle()

    // The mapping reruns on every recomposition. As an example, completed 3 and target 5 give the
    // progress text "3/5". A master value of null counts as not master.
    val taskModels = missions.map {
        TaskModel(
            isCompleted = it.isCompleted(),
            title = it.title.orEmpty(),
            isMaster = it.master == true,
            description = it.desc.orEmpty(),
            progress = "${it.completed}/${it.target}",
            // A finished mission shows a fixed label; otherwise the button name, or nothing when it is blank
            buttonText = if (it.target == it.completed) "Görev \n Tamamlandı" else it.buttonName.orEmpty().ifBlank { "" },
            buttonUrl = it.buttonUrl.orEmpty()
        )
    }

    // Keyed on Unit, this sets the shared config state to the gradient background once, when the
    // screen enters composition, and not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.configState.value = ProBackground.Gradient
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize().background(Color.White)) {
        val (gradientBox, taskList) = createRefs()

        GreenGradientBox(
            modifier = Modifier.constrainAs(gradientBox) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            AdaptiveHeaderSection(
                fragment = fragment,
                openBottomSheet = openBottomSheet,
                showRewardComponent = showRewardComponent,
                monthName = monthName,
                totalTarget = totalTarget,
                totalCompleted = totalCompleted,
                viewModel = viewModel
            )
        }

        // requireView throws when the fragment has no view, so this screen must only be composed
        // while that view exists.
        TaskList(
            tasks = taskModels,
            view = fragment.requireView(),
            modifier = Modifier.constrainAs(taskList) {
                top.linkTo(gradientBox.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // This stretches the list from the header's bottom to the parent's bottom, so its
                // height is whatever the header leaves.
                height = Dimension.fillToConstraints
            }
        )
    }
}
