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
import com.meltemex.gnc2.ui.pro.common.ExtraButton
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.gfMedium12

/**
 * Lays out a task card's progress circle, title and description, and optional action button inside
 * the given ConstraintLayout scope.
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
        // Read before reset so the value after this pass can be compared; reading it later would
        // always match and onHelpersChanged would never fire.
        val helpersHashCode = scope.helpersHashCode
        // Clears refs and helpers from the previous pass so createRefs starts fresh on every
        // recomposition.
        scope.reset()
        val (progress, content, button) = scope.createRefs()
        ProgressCircle(
            percentage = taskModel.progress,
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
            // Long descriptions are cut to two lines ending in an ellipsis.
            Text(
                text = taskModel.description,
                style = MaterialTheme.typography.gfMedium12,
                color = AppColors.descriptionTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // A blank button text leaves the button ref created but never constrained, so no button is
        // shown.
        if (taskModel.buttonText.isNotBlank()) {
            // A completed task gets a disabled outlined button instead of the clickable one.
            if (taskModel.isCompleted) {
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
        // Let the layout know when the helper constraints changed during this pass
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }

}
