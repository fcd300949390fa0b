/*
 * Shows a full-screen dimmed popup whose images, button label and button deeplink come from the
 * JSON config returned by fromJsonOrNew. Children of the inner Box are stacked in declaration
 * order: a decorative background image, a round close button, a white card holding the main image
 * and an action button, and finally a circular title image that overlaps the top of the card. The
 * close button routes to the home deeplink. The action button routes to the configured deeplink
 * when one is present and sends an analytics event. The Fragment is passed only to
 * Router.handleDeeplink, and a null analyticsSender simply skips event tracking.
 */
package com.meltemex.gnc2.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

import coil.compose.AsyncImage
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.DeeplinkTypes
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.getGfBold16
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.crack.CrackPaidExitPopupDto

@Composable
fun CrackPopup(
    fragment: Fragment,
    analyticsSender: AnalyticsSender?
) {
    // The config is read directly in the composable body, so it is read again on each
    // recomposition. Its fields are treated as nullable below.
    val crackPopupJson = fromJsonOrNew(CrackPaidExitPopupDto::class.java, "crack.paid.exit.popup.json")
    val configuration = LocalConfiguration.current
    val deviceWidth = configuration.screenWidthDp.dp
    val spacing = MaterialTheme.getSpacing()
    // The decorative image is inset by 10% of the screen width. For example, on a 360dp-wide
    // screen it starts 36dp from the inner box's start edge.
    val imagePaddingStart = deviceWidth * 0.1f

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.45f)), // %45 opak siyah arka plan
        contentAlignment = Alignment.Center
    ) {
        // This Box is padded on the start, end and bottom but not the top, so the top-aligned
        // close button and title image can reach the upper edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = spacing.screenPadding, end = spacing.screenPadding, bottom = spacing.screenPadding)
                .clickable(enabled = false) {},
            contentAlignment = Alignment.TopStart
        ) {
            // This image is declared first, so the close button, card and title circle are all
            // painted over it.
            Image(
                painter = painterResource(R.drawable.ic_crack_popup_bg_item),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.padding(
                    start = imagePaddingStart,
                    top = spacing.topSpacing
                ),
            )

            // Tapping this button does not hide any local state. It navigates through Router to
            // the home deeplink, so leaving the popup depends on that route.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(spacing.closeIconSize)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable {

                        Router.handleDeeplink(
                            fragment, DeeplinkTypes.HOME.path.toRoute()
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_pop_up),
                    contentDescription = stringResource(R.string.content_description_kapat),
                    modifier = Modifier.size(spacing.iconSize),
                    tint = AppColors.textColor
                )
            }

            // The card starts 114dp down. The title circle spans from 56dp to 192dp (56 + 136), so
            // its lower 78dp (192 − 114) overlaps the top of the card.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 114.dp)
                    .clip(RoundedCornerShape(spacing.cornerRadius))
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the image all the card height left after the button box, which
                // keeps the button at the bottom. Padding comes before clip, so the 15dp rounded
                // corners apply to the inset image area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(spacing.screenPadding)
                        .clip(RoundedCornerShape(15.dp)),
                    contentAlignment = Alignment.TopStart
                ) {

                    AsyncImage(
                        model = crackPopupJson.popupMainImageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        placeholder = painterResource(R.drawable.bg_placeholder_large),
                        contentScale = ContentScale.FillBounds
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = spacing.screenPadding,
                            end = spacing.screenPadding,
                            bottom = spacing.screenPadding
                        )

                ) {
                    // A button deeplink is followed only when buttonUrl is non-null. The analytics
                    // event is sent on every click, even when either value in the pairs is null.
                    Button(
                        onClick = {
                            crackPopupJson.buttonUrl?.let {
                                // The configured string is turned into a route with toRoute, the
                                // same way the close button builds its home route.
                                Router.handleDeeplink(
                                    fragment, it.toRoute()
                                )
                            }
                            analyticsSender?.trackButtonClickEvent(
                                "buttonTitle" to crackPopupJson.buttonTitle,
                                "deeplink" to crackPopupJson.buttonUrl
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(spacing.buttonHeight),
                        shape = RoundedCornerShape(spacing.buttonCornerRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.buttonContainerColor
                        )
                    ) {
                        // A null buttonTitle renders as empty text, so the button keeps its size
                        // but shows no label.
                        Text(
                            text = crackPopupJson.buttonTitle ?: "",
                            color = Color.Black,
                            style = getGfBold16(MaterialTheme.typography)
                        )
                    }
                }
            }

            // This circle is declared last so it draws above the card. The border comes before
            // clip in the chain, so the white ring sits around the clipped image.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 56.dp)
                    .size(136.dp)
                    .border(width = spacing.borderWidth, color = Color.White, shape = CircleShape)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The sysabex logo placeholder is shown in place of the title image while no
                // loaded image is available.
                AsyncImage(
                    model = crackPopupJson.popupTitleImageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_sysabex_logo),
                    contentScale = ContentScale.FillBounds
                )
            }

        }

    }
}

/**
 * The preview passes a bare Fragment and a null analytics sender, so clicks in the preview send no
 * event.
 */
@Composable
@Preview()
fun SpaceGamePopupPreview() {
    CrackPopup(fragment = Fragment(), analyticsSender = null)
}
