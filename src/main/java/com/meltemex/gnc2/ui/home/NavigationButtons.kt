/*
 * Draws a bottom navigation bar made of a pill-shaped backdrop card, a left and a right icon
 * button, and a round home button centered on top. Each side button takes its image URL and
 * deeplink from the optional HomePageItemDto. A click on a side button turns the deeplink into a
 * route, hands it to Router, then sends a BOTTOM_BAR analytics event. Icons load remotely through
 * Coil and fall back to a local drawable. The home button animates the shared ScrollState back to
 * the top inside the caller's coroutine scope.
 */
package com.meltemex.gnc2.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.homePage.HomePageDesignType
import com.sysabex.data.network.dto.homePage.HomePageItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Children are drawn in declaration order inside one Box, so the home button ends up above the
 * backdrop card. If bottomBarList is null, both side buttons show their fallback drawables, and
 * their clicks pass a null route to Router.handleDeeplink and a null deeplink to tracking.
 */
@Composable
fun NavigationButtons(
    modifier: Modifier = Modifier,
    context: Context,
    fragment: Fragment?,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState,
    bottomBarList: HomePageItemDto?,
    analyticsSender: AnalyticsSender?
) {
    // Uses the same dark-mode color choice as NavigationHomeButton, so the bar and the home button
    // share a background.
    val containerColor = if (context.isDarkMode()) AppColors.darkCardBackground else MaterialTheme.colorScheme.background
    Box(modifier = modifier) {
        // An empty card that serves only as the backdrop. RoundedCornerShape(100) is a percentage,
        // which gives fully rounded ends. The side buttons align to the Box edges, not to this
        // fixed 180.dp card.
        Card(
            modifier = Modifier
                .align(Alignment.Center)
                .height(MaterialTheme.spacing.bottomBarSize)
                .width(180.dp),
            shape = RoundedCornerShape(100),
            colors = CardDefaults.cardColors(containerColor = containerColor)
        ) {}
        // Left slot. Routing happens before tracking. The event records the raw leftDeeplink
        // string, not the converted route.
        BottomBarIconButton(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = MaterialTheme.spacing.bottomBarPadding),
            context = context,
            imageUrl = bottomBarList?.leftImageUrl,
            fallbackRes = R.drawable.ic_games_white,
            contentDescription = getStringSetting("voice.access.games"),
            onClick = {
                val deeplink = bottomBarList?.leftDeeplink?.toRoute()
                Router.handleDeeplink(fragment, deeplink)
                analyticsSender?.trackHomePageItemEvent(
                    HomePageDesignType.BOTTOM_BAR.value, bottomBarList?.leftDeeplink
                )
            }
        )

        // Mirrors the left slot, using the right-hand URL and deeplink and a different fallback
        // icon.
        BottomBarIconButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = MaterialTheme.spacing.bottomBarPadding),
            context = context,
            imageUrl = bottomBarList?.rightImageUrl,
            fallbackRes = R.drawable.ic_challenge_tv_white,
            contentDescription = getStringSetting("voice.access.gnc.up"),
            onClick = {
                val deeplink = bottomBarList?.rightDeeplink?.toRoute()
                Router.handleDeeplink(fragment, deeplink)
                analyticsSender?.trackHomePageItemEvent(
                    HomePageDesignType.BOTTOM_BAR.value, bottomBarList?.rightDeeplink
                )
            }
        )

        // Declared last so it is drawn over the backdrop card at the center.
        NavigationHomeButton(
            modifier = Modifier.align(Alignment.Center),
            context = context,
            coroutineScope = coroutineScope,
            scrollState = scrollState
        )
    }
}

/**
 * Shows a remote image when a usable URL exists, and otherwise shows the local drawable. Both
 * paths use the same size and click behavior.
 */
@Composable
private fun BottomBarIconButton(
    modifier: Modifier = Modifier,
    context: Context,
    imageUrl: String?,
    fallbackRes: Int,
    contentDescription: String,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition. With indication = null, no ripple
    // appears on press.
    val interactionSource = remember { MutableInteractionSource() }
    // Null, empty or whitespace-only URLs, for example "  ", skip Coil and go straight to the
    // local Image.
    if (!imageUrl.isNullOrBlank()) {
        // Keyed on imageUrl, so the request is rebuilt only when the URL changes, not on every
        // recomposition.
        val imageRequest = remember(imageUrl) {
            ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)
                .build()
        }
        // The fallback drawable is shown while loading and again if loading fails. Only this
        // remote path tints the icon white; the local Image below has no color filter.
        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            modifier = modifier.size(MaterialTheme.spacing.bottomBarSize).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
            placeholder = painterResource(fallbackRes),
            error = painterResource(fallbackRes),
            colorFilter = ColorFilter.tint(Color.White)
        )
    } else {
        Image(
            painter = painterResource(fallbackRes),
            contentDescription = contentDescription,
            modifier = modifier.size(MaterialTheme.spacing.bottomBarSize).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
        )
    }
}

/**
 * A circular elevated card holding a home icon that scrolls the content to the top.
 */
@Composable
fun NavigationHomeButton(
    modifier: Modifier = Modifier,
    context: Context,
    coroutineScope: CoroutineScope,
    scrollState: ScrollState
) {
    // The fixed size comes before the caller's modifier through then(), so a caller-supplied align
    // or padding is added after the size.
    Card(
        modifier = Modifier
            .size(MaterialTheme.spacing.homeButtonSize)
            .then(modifier),
        shape = RoundedCornerShape(100),
        colors = CardDefaults.cardColors(
            containerColor = if (context.isDarkMode()) AppColors.darkCardBackground else MaterialTheme.colorScheme.background
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = MaterialTheme.elevation.homeButton
        )
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        Box(
            modifier = Modifier.size(MaterialTheme.spacing.homeButtonSize),
            contentAlignment = Alignment.Center
        ) {

            // Only the 56.dp icon is clickable, not the whole card area around it.
            Image(
                painter = painterResource(R.drawable.ic_home),
                contentDescription = getStringSetting("voice.access.main.page"),
                modifier = Modifier
                    .size(56.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollTo is a suspend function, so it has to run inside
                                // launch. Target 0 is the top of the scrollable content.
                                scrollState.animateScrollTo(0)
                            }
                        }
                    )
            )
        }
    }
}
