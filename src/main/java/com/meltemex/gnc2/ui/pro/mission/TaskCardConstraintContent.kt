/*
 * Draws one mission card. TaskCard wraps a white rounded Card around a ConstraintLayout and passes
 * that layout's scope to TaskCardConstraintContent. Its invoke then places a progress circle at
 * the start, a title and description column in the middle, and an optional button at the end. A
 * completed task shows a disabled outlined button. Any other task shows a filled button that sends
 * the task's buttonUrl through Router.handleDeeplink. The constraint lambdas are top-level values,
 * so every card shares them, and the column's end anchor depends on whether the task has button
 * text.
 */
package com.meltemex.gnc2.ui.pro.mission

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.pro.common.ExtraButtonText
import com.meltemex.gnc2.ui.pro.common.ExtraButton
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.gfMedium12

/**
 * Holds one card's layout scope and task data. invoke must run inside the content of the
 * ConstraintLayout that owns scope, because every constrainAs call resolves against it.
 */
class TaskCardConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val taskModel: TaskModel,
    private val view: View
) {

    @Composable
    fun invoke() {
        val scope = scope
        // Clears references made by an earlier composition so that the three refs created next
        // start fresh on each recomposition.
        scope.reset()
        // All three refs are created even when no button will be drawn. In that case the button
        // ref is simply never constrained or linked to.
        val (progress, content, button) = scope.createRefs()
        ProgressCircle(
            progress = taskModel.progress,
            color = AppColors.progressCircleColor,
            modifier = with(scope) { Modifier.constrainAs(progress, progressConstraints) }
        )
        Column(
            modifier = with(scope) {
                Modifier.constrainAs(
                    content,
                    remember(progress, taskModel, button) {
                        descriptionConstraints(progress, taskModel, button)
                    }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = taskModel.title,
                style = MaterialTheme.typography.gfBold16,
                color = AppColors.titleTextColor
            )
            Text(
                text = taskModel.description,
                style = MaterialTheme.typography.gfMedium12,
                color = AppColors.descriptionTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // isNotBlank treats an empty string and whitespace alike. For buttonText "  " no button is
        // drawn, and the column's end links to the parent end with a 12dp margin.
        if (taskModel.buttonText.isNotBlank()) {
            if (taskModel.isCompleted) {
                // The button is disabled, so its no-op click handler never fires. The button stays
                // on screen as a completed label.
                ExtraButton(
                    onClick = outlinedButtonClick,
                    modifier = with(scope) { Modifier.constrainAs(button, outlinedButtonConstraints) },
                    enabled = false,
                    border = BorderStroke(1.dp, Color.LightGray),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = AppColors.outlinedButtonContentColor
                    ),
                    content = {
                        outlinedButtonContent(taskModel)
                    }
                )
            } else {
                // Only tasks that are not completed get a clickable button, and each tap routes
                // that task's URL.
                ExtraButton(
                    onClick = {
                        buttonClick(view, taskModel)
                    },
                    modifier = with(scope) {
                        Modifier.constrainAs(
                            button,
                            buttonConstraints
                        )
                    },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.buttonContainerColor,
                        contentColor = Color.White
                    ),
                    content = {
                        buttonContent(taskModel)
                    }
                )
            }
        }
    }

}

/** A mission's card: its progress circle, texts and button laid out by [TaskCardConstraintContent]. */
@Composable
fun TaskCard(taskModel: TaskModel, view: View) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The arguments 0 and the empty callback fill the changed and onHelpersChanged slots,
            // which invoke does not read.
            TaskCardConstraintContent(this, 0, {}, taskModel, view).invoke()
        }
    }
}

/**
 * Centers the circle vertically and pins it to the card's start.
 */
private val progressConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
}

/** The texts sit between the progress circle and the button, or the card's end when there is no button. */
private fun descriptionConstraints(
    progress: ConstrainedLayoutReference,
    taskModel: TaskModel,
    button: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(progress.end, 12.dp)
    end.linkTo(if (taskModel.buttonText.isNotBlank()) button.start else parent.end, 12.dp)
    width = Dimension.fillToConstraints
}

/**
 * Passed only to the disabled outlined button.
 */
private val outlinedButtonClick: () -> Unit = {}

private val outlinedButtonConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}

/**
 * This is the same lambda instance as outlinedButtonConstraints, so both button kinds sit
 * vertically centered at the card's end, and editing one changes both.
 */
private val buttonConstraints: ConstrainScope.() -> Unit = outlinedButtonConstraints

@Composable
private fun outlinedButtonContent(taskModel: TaskModel) =
    ExtraButtonText(taskModel.buttonText, textColor = AppColors.outlinedButtonContentColor)

@Composable
private fun buttonContent(taskModel: TaskModel) =
    ExtraButtonText(taskModel.buttonText, textColor = Color.White)

/**
 * The route comes from converting buttonUrl with toRoute, and the view is handed to the router
 * along with it.
 */
private fun buttonClick(view: View, taskModel: TaskModel) =
    Router.handleDeeplink(view, taskModel.buttonUrl.toRoute())
