/*
 * Builds a paid-offer screen: a bottom sheet with a blue-to-pale vertical gradient and rounded top
 * corners holds a scrolling list of caller content followed by an egg-on-ground picture, and over
 * it sit a buy button and a white pill showing the remaining offer time. CrackPaidOfferBackground
 * places these in a ConstraintLayout stacked from the parent's bottom. The pill sits 16 dp above
 * the bottom, and the button sits 16 dp above the pill. EggOnGround is the last list item; it pins
 * a cropped ground image to its bottom and centres a half-cracked egg on that image's top edge.
 * Labels and accessibility texts come from getStringSetting keys.
 */
package com.meltemex.gnc2.ui.crack.paidOffer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.crack.CrackPrimaryButton
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.gfBold16
import com.meltemex.gnc2.ui.theme.spacing

/**
 * Calls buyPackage on each button tap; a null paidOfferRemainTime leaves the pill with empty text.
 */
@Composable
fun CrackPaidOfferBackground(
    paidOfferRemainTime: String?,
    content: @Composable () -> Unit,
    buyPackage: () -> Unit,) {
    // The screen height is in dp, so the sheet's minimum height equals the whole screen, e.g. an
    // 800 dp screen gives an 800 dp minimum.
    val screenHeight =LocalConfiguration.current.screenHeightDp.toFloat()
    val bgModifier = Modifier
        .background(color = MaterialTheme.colorScheme.background)
        .fillMaxWidth()
    ConstraintLayout(
        modifier = bgModifier,
    ) {
        // secondaryButtonRef is the time pill, not a button.
        val (bg, btn,secondaryButtonRef,) = createRefs()
        val modifierRed =
            Modifier
                .constrainAs(bg) {
                    // Only the bottom edge is linked vertically, so the sheet grows upward from
                    // the parent's bottom.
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
                    shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp)
                )
                .defaultMinSize(minHeight = (screenHeight*1f).dp)
                .fillMaxHeight(fraction = 1f)

        // BottomCenter keeps the list pressed to the sheet's bottom when its items are shorter
        // than the sheet.
        BoxWithConstraints(modifierRed, contentAlignment = Alignment.BottomCenter) {

            // Content comes before the egg, so the egg always ends the list and scrolls with it.
            LazyColumn() {
                item {
                    content()
                }
                item {
                    EggOnGround()
                }
            }
        }
        // Declared after the sheet, so it is drawn over the list's lower part.
        CrackPrimaryButton (
            text = getStringSetting("crack.paid.crack.button.title"),
            modifier = Modifier
                .constrainAs(btn) {
                    // Chaining the button's bottom to the pill's top fixes their order, with the
                    // pill always lowest.
                    bottom.linkTo(secondaryButtonRef.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
            onClick = { buyPackage() },
        )
        Box(modifier = Modifier
            .constrainAs(secondaryButtonRef) {
                bottom.linkTo(parent.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            }
            .background(color = Color.White, shape = RoundedCornerShape(100)), contentAlignment = Alignment.Center){
            // Long times stay on one line and end in an ellipsis instead of wrapping.
            Text(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.horizontalPadding,vertical = MaterialTheme.spacing.verticalPadding),
                text = paidOfferRemainTime?:"",
                color = Color.Black,
                style = AppTypographyStyles.gfBold16,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
@Composable
fun EggOnGround(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied after full width and wrapped height.
    val bgModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .then(modifier)
    ConstraintLayout(
        modifier = bgModifier,
    ) {
        val (bgRef, egg, chainBottom, chainMidLeft, chainMidRight, chainBottomInner) = createRefs()

        createVerticalChain(chainBottom, chainMidLeft, chainStyle = ChainStyle.Packed(1f))
        createVerticalChain(chainMidRight, chainBottomInner, chainStyle = ChainStyle.Packed(1f))

        // This inner bgModifier shadows the outer one and is used only for the ground image.
        val bgModifier = Modifier
            .constrainAs(bgRef) {
                bottom.linkTo(parent.bottom, 0.dp)
            }
            .fillMaxWidth()
            .wrapContentHeight()

        val eggModifier = Modifier.constrainAs(egg) {
            // Linking both top and bottom to the ground's top edge centres the egg on that edge,
            // so half of it overlaps the ground.
            top.linkTo(bgRef.top)
            bottom.linkTo(bgRef.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
        // remember keeps the same interaction source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // Swallows taps on the egg without a visual indication
        val clickableEggModifier = eggModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )

        // Crop fills the full width and cuts off whatever overflows.
        Image(
            painter = painterResource(R.drawable.bg_crack),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = bgModifier,
            contentScale = ContentScale.Crop,
        )

        // Declared after the ground, so the egg draws on top; FillWidth scales it to full width
        // and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.egg_crack_half),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = clickableEggModifier,
            contentScale = ContentScale.FillWidth
        )
    }
}
