/*
 * Builds the second walkthrough screen in Compose and fills its title and button text from the
 * second step of the list that `fromJsonOrNew` returns for "walktrought.list.json". A
 * `ConstraintLayout` stacks a full-screen background, a darkened crack image, a nav bar and a
 * scaled balance icon. A path graphic, the title text and a button box then chain downward from
 * the balance icon. The button hands control back through the caller's `onClick`, while the close
 * icon pops the given fragment's navigation back stack.
 */
package com.meltemex.gnc2.ui.walkthrough

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.druk1_2
import com.meltemex.gnc2.ui.theme.druk1_8
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.data.network.dto.startApp.WalkthroughDto

@Composable
fun WalkthroughSecondPage(onClick: () -> Unit, fragment: Fragment) {
    val walkthroughDto =
        fromJsonOrNew(WalkthroughDto::class.java, "walktrought.list.json")
    val walkthroughTry = walkthroughDto.walktroughtList?.steps
    // Index 1 is the second step. If `walktroughtList` or `steps` is null, `walkthroughCommand`
    // becomes null and both texts below fall back to an empty string.
    val walkthroughCommand = walkthroughTry?.get(1)

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val spacing = MaterialTheme.spacing
        // Seven references are destructured from `createRefs()`, and each one is used by exactly
        // one `constrainAs` below.
        val (navBar, crack, balance, pathSecond, text, buttonBox, close) = createRefs()

        // This image is emitted first, so it is drawn behind every later child. `FillBounds`
        // stretches it to the screen without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg_walkthrough),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // `scale(0.8f)` comes after `constrainAs`, so it shrinks only what is drawn. The layout
        // still reserves the unscaled, padded size, and the path below anchors to that size.
        Image(painter = painterResource(id = R.drawable.ic_walkthrough_balance),
            contentDescription = getStringSetting("voice.access.balance"),
            modifier = Modifier
                .padding(spacing.small)
                .constrainAs(balance) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .scale(0.8f)
        )

        Image(painter = painterResource(id = R.drawable.bg_walktrough_crack_darken),
            contentDescription = getStringSetting("voice.access.crack.regular.day"),
            modifier = Modifier.padding(spacing.medium).constrainAs(crack) {
                // A bias of 0.47 puts 47% of the free vertical space above the image and 53%
                // below, so it sits slightly above centre.
                linkTo(top = parent.top, bottom = parent.bottom, bias = 0.47f)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Image(painter = painterResource(id = R.drawable.ic_nav_bar_darken),
            contentDescription = getStringSetting("voice.access.navigation.bar"),
            modifier = Modifier.constrainAs(navBar) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

        Image(
            painter = painterResource(id = R.drawable.ic_walkthrough_path_second),
            contentDescription = null,
            modifier = Modifier.constrainAs(pathSecond) {
                // Anchoring the path to the balance icon's bottom-end corner makes it start where
                // the icon's reserved box ends.
                top.linkTo(balance.bottom)
                start.linkTo(balance.end)
            }
        )

        Text(
            text = walkthroughCommand?.title ?: "", color = Color.White,
            style = MaterialTheme.typography.druk1_2,
            modifier = Modifier.constrainAs(text) {
                // Linking both horizontal edges to the parent centres the title under the path.
                // The padding after `constrainAs` insets the text on both sides.
                top.linkTo(pathSecond.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(horizontal = spacing.extraLarge)
        )
        Box(
            modifier = Modifier
                .constrainAs(buttonBox) {
                    // Linking to the title's start and end centres the button under the title,
                    // with an 8 dp gap.
                    top.linkTo(text.bottom, margin = 8.dp)
                    start.linkTo(text.start)
                    end.linkTo(text.end)
                }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
                .background(
                    color = AppColors.buttonBackground,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            // The inner padding sets the button's size around its text: large horizontally, small
            // vertically.
            Text(
                text = walkthroughCommand?.button ?: "",
                color = AppColors.buttonText,
                modifier = Modifier.padding(spacing.large, spacing.small),
                style = MaterialTheme.typography.druk1_8
            )
        }

        Image(painter = painterResource(id = R.drawable.ic_close_webview),
            contentDescription = getStringSetting("voice.access.close.webview"),
            modifier = Modifier
                .constrainAs(close) {
                    // `padding` comes before `clickable`, so the tap area is only the icon inside
                    // the padding. Because this child is emitted last, it is drawn above the
                    // others.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(spacing.medium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { fragment.findNavController().popBackStack() }
                )
        )
    }
}
