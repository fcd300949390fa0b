/*
 * Shows a horizontally paged carousel of home page banners with a row of dots beneath it.
 * HeroBanner creates one PagerState and shares it with the pager, the auto-advance coroutine and
 * HeroBannerIndicator, so manual swipes, timed scrolls and the dots all stay in step. Auto-advance
 * runs only while mainViewModel.isThemeLoaded is true and the banner list is non-empty, and
 * dragging the pager clears that flag. Tapping a card routes its deeplink and sends an analytics
 * event.
 */
package com.meltemex.gnc2.ui.home

import android.util.Log
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import com.meltemex.gnc2.MainViewModel
import com.meltemex.gnc2.deeplink.Router
import com.meltemex.gnc2.deeplink.toRoute
import com.meltemex.gnc2.ui.components.RemoteCardImage
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.theme.getElevation
import com.meltemex.gnc2.ui.theme.getSpacing
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.network.dto.homePage.HomePageDesignType
import com.sysabex.data.network.dto.homePage.HomePageItemDto
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPagerApi::class)
@Composable
fun HeroBanner(
    view: View?,
    heroBanners: List<HomePageItemDto>,
    mainViewModel: MainViewModel,
    analyticsSender: AnalyticsSender,
) {
    val pagerState = rememberPagerState()

    // Drag state comes from the pager's own interaction source, so it reflects user swipes and not
    // programmatic scrolls.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()
    // Clearing the flag makes the condition below false on the next recomposition, which takes the
    // LaunchedEffect out of composition and cancels its loop, so auto-advance stops once the user
    // drags.
    if (isDragged == true)
        mainViewModel.isThemeLoaded = false

    if ((mainViewModel.isThemeLoaded) && heroBanners.isNotEmpty()) {
        // Keyed on Unit, so the loop starts once when the condition first holds and is not
        // restarted on later recompositions while it stays true.
        LaunchedEffect(Unit) {
            while (true) {
                val interval = try {
                    // The setting is read as whole seconds and turned into milliseconds, so "5"
                    // gives 5000 ms; it is read again on each pass, so a changed value takes
                    // effect after the current wait.
                    getStringSetting("homepage.herobanner.speed").toLong() * 1000
                } catch (e: NumberFormatException) {
                    Log.e("HeroBanner", e.message, e)
                    // A value that does not parse as a Long falls back to a 3 second interval
                    // instead of ending the loop.
                    3000L
                }

                delay(interval)
                // Skipping the scroll when there are no pages avoids a modulo by zero on the next
                // line.
                if (pagerState.pageCount != 0) {
                    // Wraps around after the last page, so with 4 pages page 3 advances to (3 + 1)
                    // % 4 = 0.
                    val nextPage = pagerState.run { (currentPage + 1) % pageCount }
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }
    }

    val pagerCount = heroBanners.size
    val spacing = MaterialTheme.getSpacing()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalPager(
            count = pagerCount,
            state = pagerState,
            itemSpacing = spacing.small,
            contentPadding = PaddingValues(horizontal = spacing.medium, vertical = spacing.small),
        ) { page: Int ->
            val heroBanner = heroBanners[page]
            val shape = RoundedCornerShape(20.dp)
            val elevation = CardDefaults.cardElevation(defaultElevation = MaterialTheme.getElevation().defaultElevation)

            val pageModifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.3306123f)
                .graphicsLayer {
                    // Calculate the absolute offset for the current page from the
                    // scroll position. We use the absolute value which allows us to mirror
                    // any effects for both directions
                    val pageOffset = calculateCurrentOffsetForPage(page).absoluteValue

                    // Smallest scale, used for pages one full page or more away from centre.
                    val min = 0.95f
                    // Maps the distance to 1 for the centred page and to 0 at one page away, so
                    // 0.5 gives 0.5 and 1.4 is clamped to 0.
                    val absScale = (1f - pageOffset).coerceIn(0f, 1f)

                    // Interpolates between 0.95 and 1, so an offset of 0.5 gives a scale of 0.975
                    // and the centred page is drawn at full size.
                    val scale = lerp(
                        start = min,
                        stop = 1f,
                        fraction = absScale,
                    )

                    scaleX = scale
                    scaleY = scale
                }

            // The left deeplink is used when present, otherwise the right one. The same value is
            // passed to the router and to the analytics event.
            Card(modifier = pageModifier, onClick = {
                val deeplink = heroBanners[page].leftDeeplink ?: heroBanners[page].rightDeeplink
                Router.handleDeeplink(view, deeplink?.toRoute())

                analyticsSender?.trackHomePageItemEvent(
                    sectionDesignType = HomePageDesignType.HERO_BANNER.value,
                    deepLink = deeplink,
                )
            }, shape = shape, elevation = elevation) {
                // Prefers the left title, then the right one, and falls back to an empty
                // description when both are null.
                val contentDescription =
                    heroBanner.leftTitle ?: heroBanner.rightTitle ?: ""
                val modifier = Modifier.fillMaxSize()
                // The image follows the same left-then-right fallback as the deeplink.
                RemoteCardImage(
                    modifier = modifier,
                    url = heroBanner.leftImageUrl ?: heroBanner.rightImageUrl,
                    contentDescription = contentDescription,
                )
            }
        }
        HeroBannerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = spacing.medium, vertical = spacing.large),
        )
    }
}

@ExperimentalPagerApi
@Composable
fun HeroBannerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    inactiveColor: Color = MaterialTheme.colorScheme.primaryContainer,
    indicatorWidth: Dp = 8.dp,
    selectedIndicatorMultiplier: Float = 2.5f,
    spacing: Dp = 10.dp,
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Keeps only the fractional part of the swipe progress, such as 0.3 when partway to the
        // next page.
        val indicatorOffsetDecimal = pagerState.currentPageOffset - pagerState.currentPageOffset.toInt()
        val indicatorPos = pagerState.currentPage + pagerState.currentPageOffset.toInt()
        // The sign of the offset picks the neighbouring dot: a negative offset grows the previous
        // dot, and a positive offset grows the next one.
        val indicatorNextPos =
            if (pagerState.currentPageOffset < 0) indicatorPos - 1 else indicatorPos + 1
        // Widths shift between the two dots as the swipe progresses. With 8 dp and a multiplier of
        // 2.5 at offset 0.3, the current dot is 8 × (1 + 0.7 × 2.5) = 22 dp and the next is 8 ×
        // 1.75 = 14 dp; at offset 0 the current dot is 28 dp and the next keeps 8 dp.
        val selectedIndicatorSize =
            indicatorWidth * (1f + (1f - abs(indicatorOffsetDecimal)) * selectedIndicatorMultiplier)
        val nextIndicatorSize =
            indicatorWidth * (1f + abs(indicatorOffsetDecimal) * selectedIndicatorMultiplier)

        repeat(pagerState.pageCount) { i ->
            Box(
                modifier = Modifier
                    .size(
                        width = when (i) {
                            indicatorPos -> selectedIndicatorSize
                            indicatorNextPos -> nextIndicatorSize
                            else -> indicatorWidth
                        }, height = indicatorWidth
                    )
                    .background(
                        color = if (i == indicatorPos) activeColor else inactiveColor,
                        shape = CircleShape,
                    ),
            )
            // Places a gap only between dots, never after the last one.
            if (i != pagerState.pageCount - 1) Spacer(modifier = Modifier.width(spacing))
        }
    }
}
