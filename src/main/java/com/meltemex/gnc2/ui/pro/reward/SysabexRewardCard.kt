/*
 * Renders a reward card whose claim button reflects three boolean flows and two text flows
 * collected from ProViewModel. The flags are reduced to one RewardButtonState, which drives the
 * button's enabled flag, colors, extra disabled styling and label. Tapping the button asks the
 * view model to load the claim with the current user's token, when one exists, and sends an
 * analytics click event. Fixed labels come from getStringSetting keys, while the two text flows
 * are placed in front of the description and validity lines.
 */
package com.meltemex.gnc2.ui.pro.reward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltemex.gnc2.extensions.innerShadow
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.pro.ProViewModel
import com.meltemex.gnc2.ui.pro.common.ExtraButton
import com.meltemex.gnc2.ui.pro.common.ExtraButtonText
import com.meltemex.gnc2.ui.pro.common.proCutCornerCardShape
import com.meltemex.gnc2.ui.pro.common.utils.RewardButtonState
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.AppTypographyStyles
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder

/**
 * The analytics sender is passed in rather than read from the view model, so every caller must
 * supply one.
 */
@Composable
fun SysabexRewardCard(viewModel: ProViewModel, modifier: Modifier = Modifier,analyticsSender: AnalyticsSender) {
    // Each flow is collected with lifecycle awareness, so the card recomposes whenever any value
    // changes and stops collecting while the lifecycle is below STARTED.
    val flagFourState by viewModel.flagFourFlow.collectAsStateWithLifecycle()
    val flagTwoState by viewModel.flagTwoFlow.collectAsStateWithLifecycle()
    val flagFiveState by viewModel.flagFiveFlow.collectAsStateWithLifecycle()

    val textTwoState by viewModel.textTwoFlow.collectAsStateWithLifecycle()
    val textThreeState by viewModel.textThreeFlow.collectAsStateWithLifecycle()

    // Branch order matters because flagFive is checked first. With flagTwo true, flagFour false
    // and flagFive true the result is CLAIMED, not CLAIM. With flagTwo and flagFour both true and
    // flagFive false, no named branch matches and the else gives CLAIMED. LOCKED needs flagTwo
    // false and flagFive false.
    val buttonState = when {
        flagFiveState -> RewardButtonState.CLAIMED
        flagTwoState && !flagFourState -> RewardButtonState.CLAIM
        !flagTwoState -> RewardButtonState.LOCKED
        else -> RewardButtonState.CLAIMED
    }


    // The padding modifiers come before background, so the rounded 32dp background and inner
    // shadow are drawn inside the padding. The second padding adds extra space below the card on
    // top of the uniform card padding.
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(MaterialTheme.getSpacing().cardPadding)
        .padding(bottom = MaterialTheme.getSpacing().cardBottomPadding)
        .background(color = AppColors.cardBackground, shape = RoundedCornerShape(32.dp))
        .innerShadow(
            shape = RoundedCornerShape(32.dp),
            color = AppColors.cardShadow,
            blur = 0.dp,
            offsetX = 0.dp,
            offsetY = 4.dp,
            spread = (-4).dp,
        )
    ) {
        // Inner padding keeps the content clear of the rounded card edge.
        Column(modifier = Modifier.padding(MaterialTheme.getSpacing().cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = getStringSetting("gnc.ekstra.claim.card.title"), color = Color.White,
                        style = TextStyle(
                            fontFamily = AppTypographyStyles.greycliffFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = 22.sp
                        )
                    )
                    // The view model text and the setting text are joined with one space. An empty
                    // textTwoState leaves the line starting with that space.
                    Text(text = "$textTwoState ${getStringSetting("gnc.ekstra.mission.desc")}",
                        color = AppColors.muted,
                        style = AppTypographyStyles.getGfMedium14(MaterialTheme.typography)
                    )
                }
            }
            Spacer(Modifier.height(MaterialTheme.getSpacing().cardPadding))
            // The inner panel lays translucent white over the card background. Its cut-corner
            // shape is built from the current density, so the corner size follows the screen's
            // pixel density.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White.copy(alpha = 0.04f),
                        shape = proCutCornerCardShape(LocalDensity.current)
                    )
                    .padding(MaterialTheme.getSpacing().innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The click handler skips loadClaim when userInfo or its token is null, but it
                // still sends the analytics event. That event always carries the CLAIM label,
                // whatever the current state is. When the button is disabled, the modifier chain
                // adds a muted 10dp background and an inner shadow. When it is enabled, only the
                // button colors apply.
                ConstraintLayout( modifier = Modifier.fillMaxWidth()) {
                    // One reference is created for the mission title and one for the button, so
                    // each can be constrained against the other.
                    val (title, button) = createRefs()

                    Text(
                        text = getStringSetting("gnc.ekstra.mission.name"),
                        color = AppColors.accent,
                        style = AppTypographyStyles.getGfBold24(MaterialTheme.typography),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.constrainAs(title) {
                            // The title spans from the parent start to 8dp before the button and
                            // is centered vertically on the button. Because its width is
                            // fillToConstraints, it takes only the space left over: a long name
                            // wraps to two lines and then ellipsizes instead of pushing the button
                            // aside.
                            start.linkTo(parent.start)
                            end.linkTo(button.start, 8.dp)
                            top.linkTo(button.top)
                            bottom.linkTo(button.bottom)
                            width = Dimension.fillToConstraints
                        }
                    )

                    // Buttons
                    ExtraButton(
                        onClick = {
                            UserInfoHolder.userInfo?.token?.let { token -> viewModel.loadClaim(token) }
                            analyticsSender.trackButtonClickEvent("buttonTitle" to RewardButtonState.CLAIM.text)
                                  },
                        enabled = buttonState.enabled,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (buttonState.enabled) AppColors.accent else AppColors.muted,
                            contentColor =  if (buttonState.enabled) Color.Black else AppColors.cardBackground
                        ),
                        modifier = Modifier
                            .constrainAs(button) {
                                // The button is pinned to the top-end corner, and the title's
                                // position depends on this.
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                            }
                            .then(if (buttonState.enabled) Modifier else Modifier
                                .background(color = AppColors.muted, shape = RoundedCornerShape(10.dp))
                                .innerShadow(
                                    shape = RoundedCornerShape(10.dp),
                                    offsetY = 3.dp,
                                    spread = (-3).dp,
                                    blur = 0.dp,
                                    color = AppColors.buttonShadow.copy(alpha = 0.3f)
                                ))
                    ) {
                        // Only CLAIM shows a plain Text, which inherits the content color from the
                        // button colors. Every other state shows ExtraButtonText with an explicit
                        // cardBackground color.
                        if (buttonState == RewardButtonState.CLAIM) {
                            Text(
                                text = buttonState.text,
                                style = AppTypographyStyles.getGfBold14(MaterialTheme.typography)
                            )
                        }
                        else
                            ExtraButtonText(
                                text = buttonState.text,
                                textColor =  AppColors.cardBackground)

                    }
                }
            }

            Spacer(Modifier.height(MaterialTheme.getSpacing().itemSpacing))

            // The validity line is built the same way as the description: textThreeState, one
            // space, then the setting text.
            Text(text = "$textThreeState ${getStringSetting("gnc.ekstra.reward.valid.date.text")}",
                color = AppColors.muted,
                style = AppTypographyStyles.getGfMedium12(MaterialTheme.typography),
                fontStyle = FontStyle.Italic,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = MaterialTheme.getSpacing().textTopPadding)
            )
        }
    }
}
