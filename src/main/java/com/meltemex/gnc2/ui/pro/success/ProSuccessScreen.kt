/*
 * Shows a full-screen confirmation view and closes it on its own after a configured time. A Lottie
 * animation sits at the top, with two setting-driven texts stacked below it, and a badge label is
 * pinned near the bottom. That label comes from the view model's text flow, and a matching enum
 * entry may add an icon above it. When the screen first enters composition, it switches the view
 * model's background config to dark, waits, then pops the back stack and calls onDismiss.
 */
package com.meltemex.gnc2.ui.pro.success

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.pro.ProViewModel
import com.meltemex.gnc2.ui.pro.common.ProBackground
import com.meltemex.gnc2.ui.pro.common.utils.MonthEnum
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing
import kotlinx.coroutines.delay

@Composable
fun ProSuccessScreen(
    navController: NavController,
    viewModel: ProViewModel,
    onDismiss: () -> Unit
) {
    // Collected in a lifecycle-aware way, so this state is not updated from the flow while the
    // lifecycle is below the started state.
    val badgeText = viewModel.textOneFlow.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    // Sizes follow the screen, so an 800dp-tall, 400dp-wide screen gives a 520dp-tall animation
    // capped at 240dp wide.
    val lottieHeight = remember(screenHeight) { screenHeight * 0.65f }
    val lottieMaxWidth = remember(screenWidth) { screenWidth * 0.6f }
    // Short screens get a smaller bottom margin for the badge text
    val badgeBottomMargin =
        remember(screenHeight) { if (screenHeight < 600.dp) 16.dp else 50.dp }

    // Matches the badge text to an entry name regardless of case and recomputes only when the text
    // changes; with no match, badge is null and the icon is left out.
    val badge = remember(badgeText.value) {
        MonthEnum.entries.find { it.name.equals(badgeText.value, ignoreCase = true) }
    }

    // Configured display time is in seconds
    val timer = remember { (getStringSetting("gnc.ekstra.new.pro.screen.time").toLongOrNull() ?: 0L) * 1000 }

    val spacings = getSpacing(MaterialTheme)

    // Runs once per entry into composition. A setting of "5" gives a 5000 ms delay before
    // dismissal, while a missing or non-numeric value gives 0, so the screen closes almost at
    // once. If the screen leaves composition during the delay, the coroutine is cancelled and
    // neither popBackStack nor onDismiss runs.
    LaunchedEffect(Unit) {
        viewModel.configState.value = ProBackground.ProDarkBackground
        delay(timer)
        navController.popBackStack()
        onDismiss()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        // The top group chains downward from the animation through proInfo to header, while the
        // badge group is built upward from the bottom edge.
        val (proIcon, header, proInfo, proBadgeIcon, proBadgeText) = createRefs()

        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.pro_success_badge))

        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .widthIn(max = lottieMaxWidth)
                .height(lottieHeight)
                .constrainAs(proIcon) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        Text(
            text = getStringSetting("gnc.ekstra.new.pro.info"),
            modifier = Modifier
                .padding(horizontal = spacings.medium, vertical = 0.dp)
                .constrainAs(proInfo) {
                    // The info text hangs directly under the animation, so a taller animation
                    // pushes both texts down.
                    top.linkTo(proIcon.bottom, spacings.extraSmall6)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = Color.White,
            style = AppTypographyStyles.getGfMedium14(MaterialTheme.typography)
        )

        Text(
            text = getStringSetting("gnc.ekstra.new.pro.header"),
            modifier = Modifier
                .padding(horizontal = spacings.medium, vertical = 0.dp)
                .constrainAs(header) {
                    // The header is placed below the info text rather than above it.
                    top.linkTo(proInfo.bottom, spacings.small)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = Color.White,
            style = TextStyle(
                fontFamily = AppTypographyStyles.greycliffFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 34.sp
            )
        )

        // Drawn only when the badge text matched an entry and that entry has a non-null icon.
        badge?.proIcon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(spacings.huge60).constrainAs(proBadgeIcon) {
                    // Anchored to the badge label's top, so the icon moves with the label's bottom
                    // margin.
                    bottom.linkTo(proBadgeText.top, spacings.small)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }

        // The label is always shown with the suffix appended, even when no enum entry matched and
        // no icon appears.
        Text(
            text = badgeText.value + " Rozeti",
            modifier = Modifier
                .constrainAs(proBadgeText) {
                    // The margin is 16dp on screens shorter than 600dp and 50dp otherwise.
                    bottom.linkTo(parent.bottom, badgeBottomMargin)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = Color.White,
            style = AppTypographyStyles.getGfBold14(MaterialTheme.typography)
        )
    }
}
