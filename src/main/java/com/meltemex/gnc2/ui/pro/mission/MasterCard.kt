/*
 * Renders one mission card from a TaskModel: a gradient-filled rounded box with a half-transparent
 * star image behind a ConstraintLayout that places a half joker image, a white label surface, the
 * task title, a progress circle and an optional action button. The button is drawn only when
 * buttonText is not blank, and the title's end edge follows the same test, so the title stops at
 * the button's start or at the parent's end. A completed task gets a disabled outlined button.
 * Otherwise the button hands the task's buttonUrl, converted with toRoute, to Router together with
 * the given view.
 */
package com.meltemex.gnc2.ui.pro.mission

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.pro.common.ExtraButton
import com.meltemex.gnc2.ui.pro.common.ExtraButtonText
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfBold14
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun MasterCard(taskModel: TaskModel, view: View?) {

    val spacing = MaterialTheme.getSpacing()
    val gradient = Brush.linearGradient(
        listOf(
            AppColors.gradientStart,
            AppColors.gradientEnd
        )
    )

    // The fixed 170dp height includes the padding added below, so the visible card is 170dp minus
    // twice the vertical spacing.
    val cardModifier = Modifier
        .fillMaxWidth()
        .height(170.dp)

    // Padding comes before background, so the gradient and its 15dp rounded corners are drawn only
    // inside the inset area, leaving spacing around the card transparent.
    Box(modifier = cardModifier
        .padding(horizontal = spacing.horizontal, vertical = spacing.vertical)
        .background(brush = gradient, shape = RoundedCornerShape(15.dp))) {
        // Drawn before the ConstraintLayout, so this image sits behind all other card content at
        // half opacity.
        Image(
            painter = painterResource(id = R.drawable.ic_joker_spark_stars),
            null,
            modifier = Modifier
                .alpha(0.5f)
                .fillMaxSize()
        )

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Destructuring createRefs yields one reference per constrained child: five here, one
            // of them used only when the button exists.
            val (joker, label, title, button, progress) = createRefs()

            // The offset moves the image 8dp left after layout, so it can extend past the card's
            // start edge without changing its constraints.
            Image(
                painter = painterResource(id = R.drawable.ic_joker_half),
                null, modifier = Modifier
                    .size(120.dp)
                    .offset(x = (-8).dp, y = 0.dp)
                    .constrainAs(joker) {
                        top.linkTo(parent.top, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                    }
            )
            // The label sits 16dp from the top and start and serves as the anchor for the title's
            // top edge.
            Surface(
                modifier = Modifier
                    .height(spacing.cornerRadius)
                    .constrainAs(label) {
                        top.linkTo(parent.top, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                    }, shape = RoundedCornerShape(spacing.cardHeight), color = Color.White,
                shadowElevation = 3.dp,
                border = null
            ) {

            }

            Text(
                taskModel.title,
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(label.bottom, 12.dp)
                        start.linkTo(parent.start, 16.dp)
                        bottom.linkTo(parent.bottom, 12.dp)
                        // The title sits between the label and the bottom. With a button, the
                        // title width ends 12dp before it; without one, it runs to 12dp from the
                        // parent end.
                        end.linkTo(if (taskModel.buttonText.isNotBlank()) button.start else parent.end, 12.dp)
                        // fillToConstraints makes the title take exactly the span between its
                        // start and end links, so long titles wrap there.
                        width = Dimension.fillToConstraints
                    },
                color = Color.White,
                style = getGfBold14(MaterialTheme.typography)
            )

            // Pinned to the top-end corner, 16dp in from each edge.
            ProgressCircle(
                taskModel.progress,
                Color.White,
                modifier = Modifier.constrainAs(progress) {
                    top.linkTo(parent.top, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                }
            )
            if (taskModel.buttonText.isNotBlank()) {
                // Both branches place the button 16dp from the end and 20dp from the bottom. The
                // completed one has an empty handler, is disabled, and has a transparent fill with
                // a light gray border.
                if (taskModel.isCompleted)
                    ExtraButton(
                        onClick = { }, modifier = Modifier.constrainAs(button) {
                            end.linkTo(parent.end, 16.dp)
                            bottom.linkTo(parent.bottom, 20.dp)
                        }, enabled = false, colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Transparent, contentColor = AppColors.textColor), border = BorderStroke(1.dp, Color.LightGray),
                    ) {
                        ExtraButtonText(taskModel.buttonText, textColor = Color.White)
                    }
                else ExtraButton(
                    onClick = {
                        Router.handleDeeplink(view, taskModel.buttonUrl.toRoute())
                    }, modifier = Modifier.constrainAs(button) {
                        end.linkTo(parent.end, 16.dp)
                        bottom.linkTo(parent.bottom, 20.dp)
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.buttonColor, contentColor = Color.White),
                ) {
                    // The active button's label uses buttonTextColor on buttonColor, while the
                    // completed label is white.
                    ExtraButtonText(text = taskModel.buttonText, textColor = AppColors.buttonTextColor)
                }
            }

        }
    }
}
