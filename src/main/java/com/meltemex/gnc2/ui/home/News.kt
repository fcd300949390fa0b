/*
 * Renders a card of fixed aspect ratio holding a vertical pager, with one row per home-page news
 * item showing that item's left image and left title. Tapping a row sends its left deeplink to
 * Router and then reports a NEWS home-page event to the analytics sender, if one is given.
 * Auto-advance is tied to mainViewModel.isDeeplinkPending, which this composable reads and also
 * clears when the user drags the pager.
 */
package com.meltemex.gnc2.ui.home

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.meltemex.gnc2.MainViewModel
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.elevation
import com.meltemex.gnc2.ui.theme.gfDemi16
import com.meltemex.gnc2.ui.theme.spacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.homePage.HomePageDesignType
import com.sysabex.data.network.dto.homePage.HomePageItemDto
import kotlinx.coroutines.delay

@OptIn(ExperimentalPagerApi::class)
@Composable
fun News(
    view: View?,
    news: List<HomePageItemDto>,
    mainViewModel: MainViewModel,
    sender: AnalyticsSender?
) {
    val state = rememberPagerState()

    val isDragged by state.interactionSource.collectIsDraggedAsState()
    // Clearing the shared flag here makes the condition below false on the next recomposition, so
    // the LaunchedEffect leaves composition and its loop is cancelled.
    if (isDragged) {
        mainViewModel.isDeeplinkPending = false
    }
    // With an empty list there are no pages to cycle, so no effect is started. The Unit key starts
    // the loop once for as long as the condition stays true.
    if (mainViewModel.isDeeplinkPending && news.isNotEmpty()) {
        // Advances to the next page every two seconds until the user drags the pager
        LaunchedEffect(Unit) {
            while (true) {
                delay(2000)
                // Skipping the step while pageCount is zero keeps the modulo below from dividing
                // by zero.
                if (state.pageCount != 0) {
                    // Wraps to the first page after the last. For example, with 3 pages and
                    // currentPage 2, (2 + 1) % 3 gives page 0.
                    val nextIndex = (state.currentPage + 1) % state.pageCount
                    state.animateScrollToPage(nextIndex)
                }
            }
        }
    }

    Box(
        modifier = Modifier.padding(MaterialTheme.spacing.medium),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(382 / 64f),
            shape = RoundedCornerShape(MaterialTheme.elevation.cornerRadius),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background)
        ) {
            // Page count equals news.size, and the page index reads news directly.
            VerticalPager(
                count = news.size,
                modifier = Modifier
                    .fillMaxSize(),
                state = state
            ) { page ->
                val newsItem = news[page]
                Row(modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // A null leftDeeplink skips toRoute and passes null to the router. The
                        // analytics event below is still sent either way.
                        Router.handleDeeplink(
                            view,
                            newsItem.leftDeeplink?.toRoute()
                        )
                        // When sender is null, navigation still happens but no event is recorded.
                        sender?.trackHomePageItemEvent(
                            HomePageDesignType.NEWS.value,
                            newsItem.leftDeeplink
                        )
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // The image takes the full row height and scales its width to keep its
                    // proportions. The title gets the space left in the row.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(newsItem.leftImageUrl)
                            .build(),
                        contentDescription = "voice.access.news".getStringSetting(),
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.FillHeight,
                    )
                    // A null title shows as empty text. Text that is too long is cut off with an
                    // ellipsis.
                    Text(
                        text = newsItem.leftTitle ?: "",
                        modifier = Modifier
                            .padding(MaterialTheme.spacing.medium),
                        color = MaterialTheme.colorScheme.onBackground,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.gfDemi16
                    )
                }
            }
        }
    }
}
