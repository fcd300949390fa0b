/*
 * Renders a titled section of home-page highlight cards from a list of HomePageItemDto items, and
 * the whole section disappears when the list is empty. highlights walks the list in order. For
 * each item it picks highlightDouble, which draws a row of two cards, or highlightSingle, which
 * draws one full-width banner from the item's left-side fields. Every card runs the same click
 * sequence: it passes the offer id to HomeViewModel.reportHighlight, hands the deeplink (converted
 * with toRoute) to Router.handleDeeplink with the view, then sends a HIGHLIGHTS event with the raw
 * deeplink. The view model and analytics sender are optional and are skipped through safe calls
 * when null.
 */
package com.meltemex.gnc2.ui.home

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.meltemex.gnc2.R
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.AppColors
import com.meltemex.gnc2.ui.theme.druk12
import com.meltemex.gnc2.ui.theme.druk18
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.homePage.HomePageDesignType
import com.sysabex.data.network.dto.homePage.HomePageItemDto

/**
 * Entry point for the section. view drives the dark-mode check for the heading and is also the
 * host passed to the router on every click.
 */
@Composable
fun highlights(
    view: View?,
    highlights: List<HomePageItemDto>,
    title: String?,
    homeViewModel: HomeViewModel?,
    analyticsSender: AnalyticsSender?
) {
    // With an empty list nothing is shown, heading included, so a section title never appears
    // without cards; a change between empty and non-empty animates in or out.
    AnimatedVisibility(visible = highlights.isNotEmpty()) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    horizontal = MaterialTheme.spacing.large,
                    vertical = MaterialTheme.spacing.medium
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // A null title still renders an empty Text, so the spacer below keeps its place.
                // The safe-call chain yields null when view or its context is missing, and null ==
                // true is false, so only a confirmed dark mode switches the heading to white.
                Text(
                    text = title ?: "",
                    color = if (view?.context?.let { isDarkMode(it) } == true) Color.White else AppColors.titleText,
                    style = MaterialTheme.typography.druk18
                )
            }
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

            // Items stack in list order with no arrangement spacing, because each child composable
            // adds its own bottom spacer.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment =  Alignment.Start){
                // Items with both titles are shown side by side, the rest as a single wide card
                highlights.forEach { highlightsItem ->
                    if (highlightsItem.leftTitle != null &&
                        highlightsItem.rightTitle != null
                    ) {
                        // Only an item whose left and right titles are both non-null reaches this
                        // branch.
                        highlightDouble(highlightsItem, view, homeViewModel, analyticsSender)
                    } else {
                        // Only left-side fields are forwarded. An item with leftTitle null and
                        // rightTitle set therefore shows an empty caption with the left image,
                        // offer id and link, and its right-side values are not used.
                        highlightSingle(
                            view,
                            highlightsItem.leftTitle,
                            highlightsItem.leftDeeplink,
                            highlightsItem.leftImageUrl,
                            highlightsItem.leftOfferId,
                            homeViewModel,
                            analyticsSender)
                    }
                }
            }
        }
    }
}

/**
 * Lays out one item as two equal cards. The left card reads the left* fields and the right card
 * the right* fields, each with its own offer id, deeplink and image.
 */
@Composable
fun highlightDouble(
    highlightItem: HomePageItemDto,
    view: View?,
    homeViewModel: HomeViewModel?,
    analyticsSender: AnalyticsSender?
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The offer is reported first, routing follows and the analytics event is sent last, all
        // inside the click lambda. weight(1f) on both cards gives each card half of the row width
        // that remains after the spacer.
        Card(elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card), onClick = {
            homeViewModel?.reportHighlight(highlightItem.leftOfferId)
            Router.handleDeeplink(view, highlightItem.leftDeeplink?.toRoute())
            analyticsSender?.trackHomePageItemEvent(
                HomePageDesignType.HIGHLIGHTS.value,
                highlightItem.leftDeeplink
            )
        },
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            shape = RoundedCornerShape(10.dp),
            content = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // 186 / 139F divides an Int by a Float and gives about 1.338; plain 186 / 139
                    // would be integer 1 and make the image square. At 186.dp wide the image is
                    // 139.dp tall. FillBounds stretches the picture to that box without cropping.
                    // The placeholder shows while loading, and the fallback shows when the url is
                    // null.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .placeholder(R.drawable.bg_placeholder_small)
                            .fallback(R.drawable.bg_placeholder_small)
                            .data(highlightItem.leftImageUrl)
                            .build(),
                        contentDescription = highlightItem.leftTitle ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(186 / 139F),
                        contentScale = ContentScale.FillBounds
                    )
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(MaterialTheme.spacing.medium)
                    ) {
                        // One line with ellipsis keeps every caption the same height, so the two
                        // cards in a row line up whatever the title lengths.
                        Text(
                            text = highlightItem.leftTitle ?: "",
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.padding(MaterialTheme.spacing.small),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            minLines = 1,
                            style = MaterialTheme.typography.druk12
                        )
                    }
                }
            }
        )
        // Gap between the two halves; the weighted cards share only the width left after it.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        // Mirrors the left card, using the right-side offer id and deeplink for reporting, routing
        // and the analytics event.
        Card(elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card), onClick = {
            homeViewModel?.reportHighlight(highlightItem.rightOfferId)
            Router.handleDeeplink(view, highlightItem.rightDeeplink?.toRoute())
            analyticsSender?.trackHomePageItemEvent(
                HomePageDesignType.HIGHLIGHTS.value,
                highlightItem.rightDeeplink
            )
        },
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            shape = RoundedCornerShape(10.dp),
            content = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .placeholder(R.drawable.bg_placeholder_small)
                            .fallback(R.drawable.bg_placeholder_small)
                            .data(highlightItem.rightImageUrl)
                            .build(),
                        contentDescription = highlightItem.rightTitle ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(186 / 139F),
                        contentScale = ContentScale.FillBounds
                    )
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(MaterialTheme.spacing.medium)
                    ) {
                        Text(
                            text = highlightItem.rightTitle ?: "",
                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                            textAlign = TextAlign.Start,
                            modifier = Modifier.padding(MaterialTheme.spacing.small),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            minLines = 1,
                            style = MaterialTheme.typography.druk12
                        )
                    }
                }
            }
        )
    }
    // Sits after the Row, so it adds space below each pair and separates it from the next item in
    // the list.
    Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
}

/**
 * Draws one full-width banner from loose fields rather than a DTO, so the caller decides which
 * side's values are shown; any of them may be null.
 */
@Composable
fun highlightSingle(
    view: View?,
    title: String?,
    deeplink: String?,
    imageUrl: String?,
    offerId: String?,
    homeViewModel: HomeViewModel?,
    analyticsSender: AnalyticsSender?
) {
    // Uses the same report, route, track order as the paired cards. A null deeplink skips toRoute,
    // so the router receives null.
    Card(elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.elevation.card), onClick = {
        homeViewModel?.reportHighlight(offerId)
        Router.handleDeeplink(view, deeplink?.toRoute())
        analyticsSender?.trackHomePageItemEvent(
            HomePageDesignType.HIGHLIGHTS.value,
            deeplink
        )
    },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
        shape = RoundedCornerShape(10.dp),
        content = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // 191 / 62F is about 3.08, so a 191.dp-wide banner is 62.dp tall. Crop keeps the
                // image's proportions and trims what overflows, unlike the stretched images in
                // paired cards.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .placeholder(R.drawable.bg_placeholder_small)
                        .fallback(R.drawable.bg_placeholder_small)
                        .fallback(R.drawable.bg_placeholder_large)
                        .data(imageUrl)
                        .build(),
                    contentDescription = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(191 / 62F),
                    contentScale = ContentScale.Crop
                )
                Box(
                    contentAlignment = Alignment.CenterStart,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(4.dp)
                ) {
                    // The caption uses fixed paddings, 4.dp on the box and 8.dp on the text, where
                    // the paired cards use theme spacing values.
                    Text(
                        text = title ?: "",
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        minLines = 1,
                        style = MaterialTheme.typography.druk12
                    )
                }
            }
        }
    )
    // Fixed 16.dp gap below each banner, which separates it from the next item as the large spacer
    // does after a pair.
    Spacer(modifier = Modifier.height(16.dp))
}
