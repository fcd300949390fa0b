/*
 * Draws the third walkthrough page as a full-screen overlay: a stretched background, darkened
 * balance and nav-bar images, a crack image, an arrow, and the third step's title and button text
 * from a JSON walkthrough config. The layout is a ConstraintLayout chain in which the crack sits
 * near the vertical centre, the arrow hangs below it, the title sits below the arrow, and the
 * button sits below the title. The button and the top-end close icon both pop the fragment's
 * navigation back stack. Missing config pieces leave the texts empty.
 */
package com.meltemex.gnc2.ui.walkthrough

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfMedium16
import com.meltemex.gnc2.ui.theme.getGfMedium18
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.startApp.WalkthroughDto
import com.sysabex.data.network.dto.startApp.WalkthroughItem
import com.sysabex.data.network.dto.startApp.WalkthroughList

@Composable
fun WalkthroughThirdPage(fragment: Fragment){
    // The config load runs on every recomposition, because the call sits directly in the
    // composable body and is not wrapped in remember.
    val configModel: WalkthroughDto = fromJsonOrNew(
        WalkthroughDto::class.java,
        "walktrought.list.json"
    )
    val model: WalkthroughList? = configModel.walktroughtList
    // Index 2 selects the third step, matching this page. If the list or its steps are null, item
    // stays null and both texts fall back to empty strings through orEmpty.
    val item: WalkthroughItem? = model?.steps?.get(2)
    ConstraintLayout(
        Modifier.fillMaxSize()
    ) {
        // There is one ref per constrained child. The background image needs none, because
        // fillMaxSize already covers the parent.
        val (navbarRef, bgWalkthroughCrackRef, balanceIndicator, arrowRef, textRef, button, backButton) = createRefs()

        // This image is declared first so every later child paints over it. FillBounds stretches
        // it to the screen and ignores its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.bg_walkthrough),
            contentDescription = null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Because scale comes after constrainAs, the image draws at 80% while keeping its full
        // measured size and position.
        Image(
            painter = painterResource(id = R.drawable.ic_walkthrough_balance_darken),
            contentDescription = getStringSetting("voice.access.balance"),
            modifier = Modifier
                .padding(MaterialTheme.getSpacing().small)
                .constrainAs(balanceIndicator) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .scale(0.8f)
        )

        Image(
            painter = painterResource(id = R.drawable.bg_walkthrough_crack),
            contentDescription = getStringSetting("voice.access.crack"),
            modifier = Modifier.padding(MaterialTheme.getSpacing().medium).constrainAs(bgWalkthroughCrackRef) {
                // A bias of 0.47 puts 47% of the free vertical space above the crack and 53% below
                // it, so it sits slightly above centre.
                linkTo(top = parent.top, bottom = parent.bottom, bias = 0.47f)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_nav_bar_darken),
            contentDescription = getStringSetting("voice.access.navigation.bar"),
            modifier = Modifier.constrainAs(navbarRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_walkthrough_path_third),
            contentDescription = null,
            modifier = Modifier.constrainAs(arrowRef) {
                // The arrow's start and end are linked to the nav bar, which centres it
                // horizontally over the bar. Its top hangs from the crack's bottom.
                top.linkTo(bgWalkthroughCrackRef.bottom)
                start.linkTo(navbarRef.start)
                end.linkTo(navbarRef.end)
            }
        )

        // The padding comes after constrainAs, so it insets the text inside its constrained box
        // rather than shifting the box.
        Text(
            modifier = Modifier.constrainAs(textRef){
                top.linkTo(arrowRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }.padding(
                horizontal = MaterialTheme.getSpacing().extraLarge,
            ),
            text = item?.title.orEmpty(),
            color = Color.White,
            style = MaterialTheme.typography.getGfMedium18()
        )

        // The interaction source is remembered so the same instance survives recomposition.
        // Passing indication = null removes the press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .constrainAs(button) {
                    // The button sits 8dp below the title. Linking its start and end to the
                    // title's edges centres it under the title.
                    top.linkTo(textRef.bottom, 8.dp)
                    start.linkTo(textRef.start)
                    end.linkTo(textRef.end)
                }
                .clickable (interactionSource = interactionSource, indication = null, onClick = {
                    fragment.findNavController().popBackStack()
                })
                .background(
                    AppColors.backgroundColor,
                    shape = RoundedCornerShape(10.dp)
                )
        ) {
            Text(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.getSpacing().large,
                    vertical = MaterialTheme.getSpacing().small,
                ),
                text = item?.button.orEmpty(),
                color = AppColors.textColor,
                style = MaterialTheme.typography.getGfMedium16()
            )
        }

        // The close icon gets its own remembered source, so its presses are tracked apart from the
        // button's.
        val backInteractionSource = remember { MutableInteractionSource() }
        Image(
            painter = painterResource(id = R.drawable.ic_close_webview),
            contentDescription = getStringSetting("voice.access.close.webview"),
            modifier = Modifier.constrainAs(backButton) {
                top.linkTo(parent.top)
                // Because clickable comes after padding, only the icon itself responds to taps,
                // not the surrounding medium padding.
                this.end.linkTo(parent.end)
            }.padding(
                MaterialTheme.getSpacing().medium
            ).clickable(interactionSource = backInteractionSource, indication = null, onClick = {
                fragment.findNavController().popBackStack()
            })
        )

    }
}
