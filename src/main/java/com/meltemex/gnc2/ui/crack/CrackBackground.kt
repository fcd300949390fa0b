/*
 * Composables that draw the egg-cracking screen's backdrop: a blue vertical gradient box fills the
 * screen height and holds a lazy column, with the caller's content first and an optional
 * egg-on-ground item second. CrackBackground hands its View and CrackInfo down to EggOnGround,
 * which picks the egg picture and the buttons from crackInfo.crackPage. Taps navigate through the
 * View's NavController or through Router deeplinks built from string settings, so the View must
 * sit under a navigation host or findNavController throws.
 */
package com.meltemex.gnc2.ui.crack

import android.util.Log
import android.view.View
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.meltemex.gnc2.CrackEggFragmentDirections
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.spacing

@Composable
fun CrackBackground(
    view: View,
    content: @Composable() (() -> Unit),
    crackInfo: CrackInfo = CrackInfo()
) {
    // screenHeightDp is in dp, and fadeInHeight 1f makes the minimum height the whole screen; on
    // an 800 dp screen the box is at least 800 dp tall and also fills its parent's height.
    val screenHeight = LocalConfiguration.current.screenHeightDp
    val fadeInHeight = 1f

    ConstraintLayout(
        modifier =
            Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxWidth()
    ) {
        // Only one reference is needed, because the gradient box is the single child placed by
        // constraints here.
        val (blurBg) = createRefs()

        BoxWithConstraints(
            modifier =
                Modifier
                    .constrainAs(blurBg) {
                        // Linking only the bottom and the sides keeps the gradient pinned to the
                        // parent's bottom edge, spanning its full width.
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0xFF0084E1),
                                Color(0xFFB8ECF3)
                            )
                        )
                    )
                    .defaultMinSize(minHeight = Dp(screenHeight * fadeInHeight))
                    .fillMaxHeight(fadeInHeight),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The BottomCenter alignment above keeps this column at the bottom when it is shorter
            // than the box, so the egg rests on the screen's lower edge.
            LazyColumn {
                item {
                    content()
                    // REGULAR_PRIZE pages get no spacer, so the egg item sits directly under the
                    // content; every other page keeps a contentSpacing gap.
                    if (crackInfo.crackPage != CrackPage.REGULAR_PRIZE) {
                        Spacer(modifier = Modifier.height(MaterialTheme.spacing.contentSpacing))
                    }
                }
                // With NONE the column shows only the caller's content; any other page value adds
                // the egg scene as a second item.
                if (crackInfo.crackPage != CrackPage.NONE) {
                    item {
                        EggOnGround(
                            view = view,
                            crackInfo = crackInfo
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun EggOnGround(
    modifier: Modifier = Modifier,
    view: View,
    crackInfo: CrackInfo
) {
    // The caller's modifier is chained after the default width and height, so it is applied last.
    ConstraintLayout(Modifier.fillMaxWidth().wrapContentHeight().then(modifier)) {
        // 0: bgCrackRef

        val (bgCrackRef, eggCrackRef, primaryBtnRef, secondaryBtnRef, regularBtnRef, eggCrackReadyRef, crackInfoImg) = createRefs()
        // A packed chain with bias 1f stacks the primary and secondary buttons together and pushes
        // the pair toward the bottom of the space the chain spans.
        val createCrackAssignedDaysVChain = createVerticalChain(
            primaryBtnRef,
            secondaryBtnRef,
            chainStyle = ChainStyle.Packed(
                1f
            )
        )
        val crackInfoChain = createVerticalChain(
            eggCrackReadyRef,
            crackInfoImg,
            chainStyle = ChainStyle.Packed(
                1f
            )
        )
        // The ground image is anchored to the parent's bottom and cropped to the full width; the
        // egg and the buttons are positioned against its edges.
        Image(
            modifier = Modifier
                .constrainAs(bgCrackRef) {
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .wrapContentHeight(),
            painter = painterResource(id = R.drawable.bg_crack),
            contentDescription = getStringSetting("voice.access.crack"),
            contentScale = ContentScale.Crop
        )
        // The remembered interaction source survives recomposition, and with indication set to
        // null a tap on the egg shows no ripple.
        val interactionSourceReg = remember { MutableInteractionSource() }
        Image(
            modifier = Modifier.constrainAs(eggCrackRef) {
                // Linking both top and bottom to the ground's top edge centres the egg vertically
                // on that edge, so half of it overlaps the ground image.
                top.linkTo(bgCrackRef.top)
                bottom.linkTo(bgCrackRef.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }.clickable(interactionSource = interactionSourceReg, indication = null) {
                // Only the ASSIGN_DAY_READY egg reacts to a tap; on the other pages the click is
                // consumed and nothing happens.
                if (crackInfo.crackPage == CrackPage.ASSIGN_DAY_READY) {
                    val action = ActionOnlyNavDirections(R.id.action_crackAssignedDaysFragment)
                    // popUpTo the home fragment with inclusive false clears the back stack above
                    // home and keeps home, so Back from the next screen returns to home.
                    val navOptions =
                        NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build()

                    view.findNavController().navigate(action, navOptions)
                }
            },
            painter = painterResource(
                id = when (crackInfo.crackPage) {
                    CrackPage.ASSIGN_DAY_HOME -> R.drawable.egg_double_normal
                    CrackPage.ASSIGN_DAY_READY -> R.drawable.egg_double_ones_crack
                    CrackPage.ASSIGNED_DAY -> R.drawable.egg_double_cracked
                    else -> R.drawable.egg_double_normal
                }
            ),
            contentDescription = getStringSetting("voice.access.crack"),
            contentScale = ContentScale.FillWidth
        )
        // Only ASSIGNED_DAY and ASSIGN_DAY_HOME add buttons; NONE and any other page only write a
        // debug log line.
        when (crackInfo.crackPage) {
            CrackPage.ASSIGNED_DAY -> {
                CrackPrimaryButton(
                    text = getStringSetting("crack.regular.button.title"),
                    modifier = Modifier.constrainAs(regularBtnRef) {
                        // With 16 dp margins on every side, the button sits between the egg's
                        // bottom and the ground's bottom and spans the width between the margins.
                        top.linkTo(eggCrackRef.bottom, 16.dp)
                        bottom.linkTo(bgCrackRef.bottom, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    },
                    {
                        // The directions object is built with false, and the same pop-to-home
                        // options as the egg tap are used.
                        val action =
                            CrackEggFragmentDirections(false)
                        val navOptions =
                            NavOptions.Builder().setPopUpTo(R.id.homeFragment, false).build()

                        view.findNavController().navigate(action, navOptions)
                    }
                )
            }
            CrackPage.ASSIGN_DAY_HOME -> {
                CrackPrimaryButton(
                    text = getStringSetting("crack.first.page.button.title"),
                    modifier = Modifier.constrainAs(primaryBtnRef) {
                        // The primary button's top sits on the ground's top edge and the secondary
                        // button's bottom on the ground's bottom edge, so the two buttons frame
                        // the ground image.
                        top.linkTo(bgCrackRef.top)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    },
                    {
                        view.findNavController()
                            .navigate(ActionOnlyNavDirections(R.id.action_crackAssignDayReadyFragment))
                    }
                )

                CrackSecondaryButton(
                    title = getStringSetting("crack.first.page.info.title"),
                    modifier = Modifier.constrainAs(secondaryBtnRef) {
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        bottom.linkTo(bgCrackRef.bottom)
                        width = Dimension.fillToConstraints
                    }
                ) {
                    // The deeplink target is read from the "crack.first.page.info.desc" setting,
                    // converted with toRoute, and handed to Router together with the View.
                    Router.handleDeeplink(
                        view,
                        getStringSetting("crack.first.page.info.desc").toRoute()
                    )
                }
            }
            CrackPage.NONE -> {
                Log.d("CrackPage", "NONE")
            }
            else -> Log.d("CrackPage", "ELSE")
        }
    }
}
