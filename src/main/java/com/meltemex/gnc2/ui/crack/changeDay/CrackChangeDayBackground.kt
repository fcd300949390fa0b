/*
 * Draws a full-width screen whose lower part is a blue gradient panel with rounded top corners,
 * holding the caller's content above an egg-on-ground scene with an approve button.
 * CrackChangeDayBackground builds the panel, and a LazyColumn inside it stacks the content, a
 * medium spacer, then EggOnGround. EggOnGround layers a ground image, an egg image sitting across
 * the ground's top edge, and a CrackPrimaryButton. The crackChangeDayButtonEnabled flag and
 * onClickPositive callback pass through CrackChangeDayBackground unchanged and only take effect in
 * the button.
 */
package com.meltemex.gnc2.ui.crack.changeDay

import androidx.compose.foundation.Image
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
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.crack.CrackPrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getSpacing

@Composable
fun CrackChangeDayBackground(
    content: @Composable () -> Unit,
    crackChangeDayButtonEnabled: Boolean,
    onClickPositive: (() -> Unit)? = null

    ) {

    val configuration = LocalConfiguration.current

    // Screen height in dp, used below as the panel's default minimum height so the gradient can
    // reach the full screen.
    val screenHeight =  configuration.screenHeightDp.dp

    val constraints = Modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxWidth()

    ConstraintLayout(modifier = constraints) {
        val (bg) = createRefs()
        // The panel is pinned to the parent's bottom and stretched between its start and end; only
        // the top corners are rounded, so the panel reads as a sheet rising from the bottom.
        val bgConstraints = Modifier
            .constrainAs(bg) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF0084E1),
                        Color(0xFFB8ECF3),
                    )
                ),
                shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
            )
            .defaultMinSize(minHeight =screenHeight*1f)
            .fillMaxHeight()
        // With propagateMinConstraints false, the panel's minimum height is not forced onto the
        // LazyColumn, and BottomCenter keeps a shorter column resting at the bottom of the panel.
        BoxWithConstraints(
            modifier = bgConstraints,
            contentAlignment = Alignment.BottomCenter,
            propagateMinConstraints = false
        ) {
            LazyColumn {
                item {

                    // Content and spacer share one item, so they are laid out and scrolled as a
                    // single unit ahead of the egg scene.
                    content()
                    Spacer(modifier = Modifier.height(getSpacing(MaterialTheme).medium))
                }
                item {

                    EggOnGround(
                        crackChangeDayButtonEnabled = crackChangeDayButtonEnabled,
                        onClickPositive = onClickPositive
                    )

                }
            }
        }

    }
}

@Composable
fun EggOnGround(
    modifier: Modifier = Modifier,
    crackChangeDayButtonEnabled: Boolean,
    onClickPositive: (() -> Unit)? = null
) {

    val constraints = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .then(modifier)

    ConstraintLayout(constraints) {
        val (bg, egg, approveButton, spare1, spare2) = createRefs()

        createVerticalChain(approveButton, chainStyle = ChainStyle.Packed(1f))
        createVerticalChain(spare1, spare2, chainStyle = ChainStyle.Packed(1f))

        val bgConstraints = Modifier
            .constrainAs(bg) {
                bottom.linkTo(parent.bottom)
            }
            .fillMaxWidth()
            .wrapContentHeight()
        Image(
            painter = painterResource(id = R.drawable.bg_crack),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = bgConstraints,
            contentScale = ContentScale.Crop
        )

        val eggConstraints = Modifier
            .constrainAs(egg) {
                // Linking both top and bottom to bg.top centres the egg on the ground's top edge,
                // so roughly half of the egg overlaps the ground.
                top.linkTo(bg.top)
                bottom.linkTo(bg.top)

                start.linkTo(parent.start)
                end.linkTo(parent.end)

                // The width spans the parent, and FillWidth scaling then derives the egg's height
                // from the image's aspect ratio.
                width = Dimension.fillToConstraints
            }

        // Remembered so the same interaction source is kept across recompositions of the
        // swallowing click handler below.
        val interactionSource = remember {
            MutableInteractionSource()
        }

        // Swallows taps on the egg without any visual feedback
        val eggClickableConstraints = eggConstraints.clickable(
            interactionSource = interactionSource,
            indication = null
        ) {}
        Image(
            painter = painterResource(id = R.drawable.egg_double_cracked),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = eggClickableConstraints,
            contentScale = ContentScale.FillWidth
        )

        val buttonTitle = getStringSetting("crack.change.approve.button.title")

        val buttonConstraints = Modifier.constrainAs(approveButton) {
            // A bias of 0.9 places the button 90% down the free vertical space: in a 400 dp parent
            // with a 50 dp button, the free 350 dp gives a 315 dp top offset.
            linkTo(parent.top,parent.bottom,bias = 0.9f)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)

            width = Dimension.fillToConstraints

        }

        val enabledContainer = AppColors.enabledContainer
        val disabledContainer = AppColors.disabledContainer

        val enabledContent = AppColors.enabledContent
        val disabledContent = AppColors.disabledContent

        // Colours are the only visual sign of the enabled state; the button itself always receives
        // a click handler.
        val containerColor =
            if (crackChangeDayButtonEnabled) enabledContainer else disabledContainer
        val contentColor =
            if (crackChangeDayButtonEnabled) enabledContent else disabledContent

        // Keyed on both inputs so the lambda is rebuilt when either changes; otherwise it would
        // keep the old flag and callback. A tap while disabled, or with a null callback, does
        // nothing.
        val onClickButton = remember(crackChangeDayButtonEnabled, onClickPositive) {
            val onClick: () -> Unit = {
                if (crackChangeDayButtonEnabled)
                    onClickPositive?.invoke()
            }
            onClick
        }

        CrackPrimaryButton(
            text = buttonTitle,
            modifier = buttonConstraints,
            onClick = onClickButton,
            contentColor = contentColor,
            containerColor = containerColor
        )
    }
}
