/*
 * Composables that draw a prize screen's backdrop: a full-width gradient panel with rounded top
 * corners, anchored to the bottom and at least one screen tall. The caller's content goes in a
 * LazyColumn inside the panel, followed by EggOnGround, so the egg scene scrolls in below the
 * content. EggOnGround lays a cropped ground image along its bottom edge and sets a half-cracked
 * egg image straddling that image's top edge.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting

@Composable
fun CrackRegularPrizeBackground(
    content: @Composable () -> Unit
) {
    // Screen height from the current configuration, in dp; it becomes the panel's minimum height,
    // so the gradient fills at least one screen even when the list is short.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxWidth()

    ConstraintLayout(
        modifier = modifier
    ) {
        // The panel is the only constrained child, so one reference is enough.
        val (bg) = createRefs()

        // Two color stops blended from the panel's top to its bottom.
        val brush = Brush.verticalGradient(listOf( Color( 4278224097),Color( 4290309363)))
        BoxWithConstraints(
            modifier = Modifier
                .constrainAs(bg) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // With start and end linked to the parent, fillToConstraints stretches the
                    // panel to the layout's full width.
                    width = Dimension.fillToConstraints
                }
                .background(
                    brush,
                    shape = RoundedCornerShape(
                        topStart = 32.dp,
                        topEnd = 32.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .defaultMinSize(minHeight = screenHeight * (1f))
                .fillMaxHeight(1f),
            contentAlignment = Alignment.BottomCenter,
            content = {
                LazyColumn(content = {
                    item {
                        // The caller's content is the first item, so it sits above the egg, and
                        // both scroll together.
                        content()
                    }
                    item {
                        EggOnGround()
                    }
                })
            }
        )
    }
}

@Composable
fun EggOnGround(modifier: Modifier = Modifier) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier)
    ) {
        val (bgRef, egg, chainA1, chainA2, chainB1, chainB2) = createRefs()
        createVerticalChain(chainA1, chainA2, chainStyle = ChainStyle.Packed(bias = 1f))
        createVerticalChain(chainB1, chainB2, chainStyle = ChainStyle.Packed(bias = 1f))


        // Declared before the egg, so the egg is painted on top of it; Crop fills the width
        // without distorting the image.
        Image(
            painter = painterResource(id = R.drawable.bg_crack),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = Modifier
                .constrainAs(bgRef) {
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.Crop
        )

        // Remembered so the same interaction source survives recomposition.
        val source = remember { MutableInteractionSource() }
        Image(
            painter = painterResource(id = R.drawable.egg_crack_half),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = Modifier
                .constrainAs(egg) {
                    top.linkTo(bgRef.top)
                    // Top and bottom are both linked to the ground image's top, which centers the
                    // egg on that edge: half overlaps the ground and half rises above it.
                    bottom.linkTo(bgRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Width spans parent start to end; FillWidth then scales the height to keep
                    // the image's aspect ratio.
                    width = Dimension.fillToConstraints
                }
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = { }
                ),
            contentScale = ContentScale.FillWidth
        )

    }
}
