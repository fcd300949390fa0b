/*
 * Builds a full-screen tutorial overlay with a stretched background, a question icon pinned to the
 * top-end corner, an arrow hanging below it, explanatory text and a tappable button. One
 * ConstraintLayout places every element, and each is constrained to the one before it, so the
 * vertical stack runs icon, arrow, text, button. Both strings come from getStringSetting, and the
 * screen's only output is the click callback.
 */
package com.meltemex.gnc2.ui.ai.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTextStyles
import com.meltemex.gnc2.ui.theme.appSpacing

/**
 * The default click does nothing, so a caller that omits it gets a button with no effect.
 */
@Composable
fun AiTutorialScreen(click: () -> Unit = {}) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Refs are created up front because later elements link to earlier ones. The background
        // image takes none because it simply fills the layout.
        val (icQuestionRef, arrowRef, textRef, buttonRef) = createRefs()
        // FillBounds stretches the image to the screen on both axes and ignores its aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_ai_tutorial),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The medium padding is part of the icon's bounds, so the visible icon sits that much
        // further in than the 8dp margins alone.
        Image(
            painter = painterResource(R.drawable.ic_ai_question_tutorial),
            contentDescription = null,
            modifier = Modifier
                .padding(MaterialTheme.appSpacing().medium)
                .constrainAs(icQuestionRef) {
                    top.linkTo(parent.top, 8.dp)
                    end.linkTo(parent.end, 8.dp)
                },
        )

        Image(
            painter = painterResource(R.drawable.ic_ai_tutorial_arrow),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(arrowRef) {
                    // Linking the arrow's end to the icon's start places it just before the icon
                    // horizontally, and 8dp below it.
                    end.linkTo(icQuestionRef.start)
                    top.linkTo(icQuestionRef.bottom, 8.dp)
                }
        )
        // Linking both horizontal edges to the parent centres the text, and the large horizontal
        // padding keeps it away from the screen edges.
        Text(
            text = getStringSetting("gnc.aiphotogeneration.tutorial.text"),
            modifier = Modifier
                .constrainAs(textRef) {
                    top.linkTo(arrowRef.bottom, 8.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(horizontal = MaterialTheme.appSpacing().large, vertical = 0.dp),
            color = Color.White,
            style = AppTextStyles.bodyStyle(MaterialTheme.typography)
        )

        // A null indication removes the press ripple. remember keeps the same interaction source
        // across recompositions.
        Box(
            modifier = Modifier
                .constrainAs(buttonRef) {
                    // Linking start and end to the text's edges centres the button under the text
                    // rather than under the whole screen.
                    top.linkTo(textRef.bottom, 16.dp)
                    start.linkTo(textRef.start)
                    end.linkTo(textRef.end)
                }
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        click()
                    }
                )
                .background(AppColors.tutorialBackground, RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The box only wraps its content, so this padding alone sets the button's size around
            // its label.
            Text(
                text = getStringSetting("gnc.aiphotogeneration.tutorial.button"),
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.appSpacing().small,
                    vertical = MaterialTheme.appSpacing().medium
                ),
                color = AppColors.buttonText,
                style = AppTextStyles.buttonStyle(AppTextStyles.baseStyle)
            )
        }
    }

}
