/*
 * Builds the first walkthrough page. It reads walkthrough data from the "walktrought.list.json"
 * source and takes its first step's title and button text. It lays out a full-screen background,
 * decorative images, and a bottom-up stack of nav bar, path arrow, title and button. The button
 * calls the caller's onClick, while the close icon pops the passed fragment's navigation back
 * stack, so that fragment must be reachable by a NavController.
 */
package com.meltemex.gnc2.ui.walkthrough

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
import com.meltemex.gnc2.ui.theme.LocalTypography
import com.meltemex.gnc2.ui.theme.getGfMedium16
import com.meltemex.gnc2.ui.theme.getGfMedium18
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.data.network.dto.startApp.WalkthroughDto

/**
 * first screen component
 */
@Composable
fun WalkthroughFirstPage(onClick: () -> Unit, fragment: Fragment) {

    val walkthrough = fromJsonOrNew(WalkthroughDto::class.java, "walktrought.list.json")

    // A null list or null steps leaves step null, and the texts below then fall back to empty
    // strings. An empty steps list makes first() throw instead.
    val step = walkthrough.walktroughtList?.steps?.first()

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {

        // One reference is created for each constrainAs below. Balance and Button are only layout
        // references, not composables.
        val (navbarRef, crack, Balance, arrowRef, textRef, Button, webviewClose) = createRefs()

        // This image has no constraints and is emitted first, so every later child is drawn over
        // the full-size background.
        Image(
            painter = painterResource(R.drawable.bg_walkthrough),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.fillMaxSize()
        )
        // scale comes after constrainAs and padding, so the image is drawn at 80% around its
        // centre while keeping its unscaled layout size in the top-start corner.
        Image(painter = painterResource(R.drawable.ic_walkthrough_balance_darken), contentDescription = getStringSetting("voice.access.balance"),
            modifier = Modifier
                .padding(MaterialTheme.getSpacing().small)
                .constrainAs(Balance) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .scale(0.8f)
        )

        Image(
            painter = painterResource(R.drawable.bg_walktrough_crack_darken),
            contentDescription = getStringSetting("voice.access.crack.regular.day"),
            modifier = Modifier.padding(MaterialTheme.getSpacing().medium).constrainAs(crack) {
                // A bias of 0.47 splits the free vertical space 47/53. For example, 1000 px of
                // spare height puts 470 px above the image and 530 px below it.
                linkTo(top = parent.top, bottom = parent.bottom, bias = 0.47f)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        Image(
            painter = painterResource(R.drawable.ic_nav_bar), contentDescription = getStringSetting("voice.access.navigation.bar"),
            modifier = Modifier.constrainAs(navbarRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )

        // The arrow is centred horizontally on the nav bar and rests on its top edge, so it moves
        // with the bar.
        Image(
            painter = painterResource(id = R.drawable.ic_walkthrough_path), contentDescription = null
            , modifier = Modifier.constrainAs(arrowRef) {
                    bottom.linkTo(navbarRef.top)
                    start.linkTo(navbarRef.start)
                    end.linkTo(navbarRef.end)
                }
        )

        // The padding comes after constrainAs, so it insets the text within the full parent width
        // instead of shrinking the constrained bounds.
        Text(text = step?.title ?: "", color = Color.White, style = getGfMedium18(LocalTypography),
            modifier = Modifier.constrainAs(textRef) {
                    bottom.linkTo(arrowRef.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(horizontal = MaterialTheme.getSpacing().extraLarge))
        // Remembering the source keeps one instance across recompositions, and indication = null
        // removes the press ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The button sits 8 dp above the title and is centred on the title's horizontal bounds,
        // which follow the parent because of the title's padding.
        Box(modifier = Modifier.constrainAs(Button) {
                bottom.linkTo(textRef.top, 8.dp)
                start.linkTo(textRef.start)
                end.linkTo(textRef.end)
            }.clickable(
                interactionSource = interactionSource, indication = null
            ) { onClick() }
                .background(
                        AppColors.buttonBackground,
                        shape = RoundedCornerShape(10.dp)), contentAlignment = Alignment.TopStart
        ) {
            Text(text = step?.button ?: "", color = AppColors.buttonText, style = getGfMedium16(LocalTypography),
                modifier = Modifier
                        .padding(horizontal = MaterialTheme.getSpacing().large,
                            vertical = MaterialTheme.getSpacing().small)
            )
        }

        // The close icon has its own interaction source, so its presses are tracked separately
        // from the button's.
        val closeInteractionSource = remember { MutableInteractionSource() }
        Image(painter = painterResource(R.drawable.ic_close_webview), contentDescription = getStringSetting("voice.access.close.webview"),
            modifier = Modifier.constrainAs(webviewClose) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }.padding(MaterialTheme.getSpacing().medium)
                .clickable(
                        interactionSource = closeInteractionSource, indication = null
                    ) { fragment.findNavController().popBackStack() }
        )
    }
}
