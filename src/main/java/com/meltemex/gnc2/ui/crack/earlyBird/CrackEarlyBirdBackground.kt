/*
 * Draws the early-bird crack screen: a full-width constraint layout holding a gradient panel with
 * rounded top corners, at least one screen tall, whose content a helper places at its bottom
 * centre. The countdown string arrives as remainingCrackTime and is passed down either through the
 * background helper or through EggOnGround. CrackEarlyBird extends ConstraintLayoutScope, so it
 * can only be called inside a ConstraintLayout that supplies its three references.
 */
package com.meltemex.gnc2.ui.crack.earlyBird

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.meltemex.gnc2.ui.crack.CrackInfo
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun ConstraintLayoutScope.CrackEarlyBird(
    earlyBirdCounterRef: ConstrainedLayoutReference,
    eggsRef: ConstrainedLayoutReference,
    bgRef: ConstrainedLayoutReference,
    remainingCrackTime: String?
) {
    // The pill fills the vertical gap from the bottom of eggsRef to the bottom of bgRef, with 16dp
    // margins on every side; RoundedCornerShape(100) is in percent, so both ends are fully round.
    Box(
        modifier = Modifier
            .constrainAs(earlyBirdCounterRef) {
                top.linkTo(eggsRef.bottom, 16.dp)
                bottom.linkTo(bgRef.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // fillToConstraints makes the width span parent start to end minus both margins,
                // e.g. 328dp in a 360dp-wide parent.
                width = Dimension.fillToConstraints
            }
            .background(
                Color.White,
                shape = RoundedCornerShape(100)
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null countdown becomes empty text, so the white pill still shows; one line with an
        // ellipsis keeps a long string from making the pill taller.
        Text(
            text = remainingCrackTime ?: "",
            modifier = Modifier.padding(
                horizontal = MaterialTheme.spacing.paddingHorizontal,
                vertical = MaterialTheme.spacing.paddingVertical
            ),
            color = Color.Black,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = AppTypographyStyles.gf_bold_16
        )
    }
}

@Composable
fun CrackEarlyBirdBackground(
    content: @Composable () -> Unit,
    crackInfo: CrackInfo = CrackInfo(),
    remainingCrackTime: String? = null
) {
    // The screen height in dp becomes the panel's minimum height below, so the gradient covers at
    // least one screen even when its content is short.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp

    ConstraintLayout(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxWidth()
    ) {
        val (bg) = createRefs()
        BoxWithConstraints(
            modifier = Modifier
                .constrainAs(bg) {
                    crackEarlyBirdBackgroundConstraint()
                }
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color(0xFF0084E1),
                            Color(0xFFB8ECF3)
                        )
                    ),
                    RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                )
                .defaultMinSize(minHeight = screenHeight * 1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Runs inside BoxWithConstraints with BottomCenter alignment, so whatever the helper
            // emits is anchored to the bottom centre of the gradient panel.
            crackEarlyBirdBackgroundBoxContent(crackInfo, remainingCrackTime, content)

        }
    }
}

@Composable
fun EggOnGround(
    modifier: Modifier = Modifier,
    remainingCrackTime: String? = null
) {
    // The caller's modifier is chained after fillMaxWidth and wrapContentHeight, so those defaults
    // are applied first.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
    ) {
        // remainingCrackTime is forwarded as earlyBirdCounter, with null passed through unchanged.
        eggOnGroundContent(earlyBirdCounter = remainingCrackTime)
    }
}
