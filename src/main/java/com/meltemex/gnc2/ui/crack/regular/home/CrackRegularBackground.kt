/*
 * Draws a full-width screen backdrop whose lower panel holds caller content above a tappable egg
 * resting on ground art. CrackRegularBackground pins a blue vertical gradient panel with rounded
 * top corners to the bottom of the layout, at least one screen tall. Inside, a LazyColumn shows
 * the caller's content, then a spacing gap, then EggOnGround. Tapping the egg calls onResult,
 * which the caller passes down to EggOnGround.
 */
package com.meltemex.gnc2.ui.crack.regular.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.foundation.Image
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun CrackRegularBackground(
    content: @Composable () -> Unit,
    onResult: () -> Unit,
) {
    // The screen height in dp comes from the current configuration, so an 800 dp tall screen gives
    // a minimum panel height of 800.dp; multiplying by 1f leaves it unchanged.
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    ConstraintLayout(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.background)
            .fillMaxWidth()
    ) {
        // Only one reference is needed because the gradient panel is the layout's sole constrained
        // child.
        val (bg) = createRefs()

        BoxWithConstraints(
            modifier = Modifier
                .constrainAs(bg) {
                    // The panel is anchored to the parent's bottom, and its start and end edges
                    // are linked with fillToConstraints so its width spans the parent exactly.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFF0084E1),
                            Color(0xFFB8ECF3)
                        )
                    ),
                    shape = RoundedCornerShape(
                        topStart = 32.dp,
                        topEnd = 32.dp
                    )
                )
                .defaultMinSize(minHeight = screenHeight * 1f)
                .fillMaxHeight(1f),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Item order puts the caller's content first and the egg scene last, so the egg sits
            // at the bottom of the scrolling list.
            LazyColumn {
                item {
                    content()
                    Spacer(
                        modifier = Modifier.height(
                            MaterialTheme.spacing.contentSpacing
                        )
                    )
                }
                item {
                    EggOnGround(onResult = onResult)
                }
            }
        }
    }
}

@Composable
fun EggOnGround(modifier: Modifier = Modifier, onResult: () -> Unit) {
    // The caller's modifier is applied after the default width and height, so it can refine but
    // not replace them.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
    ) {
        val (bg, egg, spacing_top, spacing_top_child, spacing_bottom, spacing_bottom_child) = createRefs()
        createVerticalChain(spacing_top, spacing_top_child, chainStyle = ChainStyle.Packed(1f))
        createVerticalChain(spacing_bottom, spacing_bottom_child, chainStyle = ChainStyle.Packed(1f))

        Image(
            painter = painterResource(id = R.drawable.bg_crack),
            contentDescription = getStringSetting("voice.access.crack"),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .constrainAs(bg) {
                    // Only the bottom is constrained; fillMaxWidth stretches the ground image
                    // across the layout, and Crop fills its bounds while keeping the aspect ratio.
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .wrapContentHeight()
        )

        // The egg is centered on the top edge of the ground image
        Image(
            painter = painterResource(id = R.drawable.egg_single_cracked),
            contentScale = ContentScale.FillWidth,
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = Modifier
                .constrainAs(egg) {
                    // Linking both the top and bottom to the ground's top edge centres the egg
                    // vertically on that edge, so half of it rises above the ground image.
                    top.linkTo(bg.top)
                    bottom.linkTo(bg.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The egg's width is set by the start and end links, and FillWidth scales its
                    // height to match.
                    width = Dimension.fillToConstraints
                }
                .clickable(interactionSource = remember {
                    MutableInteractionSource()
                }, indication = null, onClick = { onResult() })
        )
    }
}
