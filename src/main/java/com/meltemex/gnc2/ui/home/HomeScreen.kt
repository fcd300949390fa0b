/*
 * Builds the home screen from a server-provided page layout. HomeScreen picks the hero banner and
 * bottom-bar sections out of the layout, stacks a header above a scrollable column, and overlays
 * floating icons and navigation buttons in a ConstraintLayout. Sections then walks the layout's
 * sections in order and renders the news, highlights and advantages blocks. Most children receive
 * the fragment found from the hosting View, and a null view drops the search bar and the
 * navigation buttons. The navigation buttons share the column's scroll state and fade out whenever
 * it is scrolling.
 */
package com.meltemex.gnc2.ui.home

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.findFragment
import com.meltemex.gnc2.MainViewModel
import com.meltemex.gnc2.ui.doodle.DoodleBackground
import com.meltemex.gnc2.ui.gameList.parseBooleanSetting
import com.meltemex.gnc2.ui.theme.appShape
import com.sysabex.analytics.firebase.AnalyticsSender
import com.sysabex.data.UserInfoHolder
import com.sysabex.data.network.dto.homePage.HomePageDesignType
import com.sysabex.data.network.dto.homePage.HomePageDto
import com.sysabex.data.network.dto.homePage.HomePageItemDto

@Composable
fun HomeScreen(view: View?, layoutList: HomePageDto?, highlights: List<HomePageItemDto>, homeViewModel: HomeViewModel, mainViewModel: MainViewModel, unreadNotificationCount: Int?, crackEligible: Boolean = false, crackStatus: String?, analyticsSender: AnalyticsSender, isFavEmpty: Boolean?) {
    // Only the first HERO_BANNER section is used. A missing layout, section or item list gives an
    // empty list, so HeroBanner never receives null.
    val heroBanners = layoutList?.sections?.find { it.designType ==HomePageDesignType.HERO_BANNER }?.items ?: emptyList()
    // True only when the layout exists and its sections list is non-null and non-empty. A null
    // layout and null sections both give false.
    val showPage = layoutList?.let { (it.sections?.isNotEmpty() ?: false) } ?: false // Sections gelmediyse ekran boş

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    var isUserSegmentTypeNonTcell by remember { mutableStateOf(false) }
    val isEmergencyDataSwitch = parseBooleanSetting("gnc.emergency.night.switch")

    // Reassigned on every recomposition from the global user info, so the remembered false only
    // lasts until this line runs. It is true only for a segmentType of exactly "NON_TCELL", and a
    // null userInfo gives false.
    isUserSegmentTypeNonTcell = UserInfoHolder.userInfo?.segmentType == "NON_TCELL"
    ConstraintLayout {
        // Only the navigation buttons get constraints. The column and the floating icons are
        // placed without any links.
        val (fab) = createRefs()

        Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.background ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // isFav is true only when isFavEmpty is exactly false. Both null and true give false.
            HomeHeader(view?.findFragment(),unreadNotificationCount, isUserSegmentTypeNonTcellState = isUserSegmentTypeNonTcell, isFav = isFavEmpty == false)

            Column(Modifier
                .fillMaxHeight()
                .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                // When showPage is false the header stays visible but the scroll column is left
                // empty.
                if (showPage) {

                    view?.let { SearchBar(it.findFragment(), it.context, )}
                    HeroBanner(view, heroBanners, mainViewModel, analyticsSender)
                    Box(modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // matchParentSize makes the doodle take the box size that Sections sets,
                        // without enlarging the box itself.
                        DoodleBackground(Modifier
                            .matchParentSize()
                            .clip(appShape),)
                            Sections(layoutList, view, mainViewModel, highlights, homeViewModel, analyticsSender)
                        }
                }
            }
        }
        // Only an exact true shows the emergency icon; false or null hides it.
        if (isEmergencyDataSwitch == true) {
            FloatingEmergencyDataIcon(view?.findFragment())
            }

        // Crack icon, shown only while the page is visible and the user is crack-eligible
        if (showPage && crackEligible) {
            CrackIcon(view?.findFragment(), crackStatus, analyticsSender)
        }

        // Visibility is the negation of isScrollInProgress. The buttons therefore also hide during
        // scrolls started through the scrollState and coroutineScope passed to NavigationButtons.
        AnimatedVisibility(
            visible = scrollState.isScrollInProgress.not(),
            modifier = Modifier.constrainAs(fab) {
                // Holds the buttons 36dp above the bottom and centres them by linking both start
                // and end to the parent.
                bottom.linkTo(parent.bottom, margin = 36.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            ),
            exit = fadeOut(
                animationSpec = tween(
                    durationMillis = 200,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            )
        ) {
            // Only the first item of the first BOTTOM_BAR section is passed on. It is null when
            // that section or its items are missing.
            val navItem = layoutList?.sections
                ?.firstOrNull { it.designType == HomePageDesignType.BOTTOM_BAR }
                ?.items?.firstOrNull()
            view?.context?.let { context ->
                NavigationButtons(
                    modifier = Modifier,
                    context = context,
                    fragment = view.findFragment(),
                    coroutineScope = coroutineScope,
                    scrollState = scrollState,
                    bottomBarList = navItem,
                    analyticsSender = analyticsSender
                )
                }
            }

    }

}

@Composable
fun Sections(layoutList: HomePageDto?,
             view: View?,
             mainViewModel: MainViewModel,
             highlights: List<HomePageItemDto>,
             homeViewModel: HomeViewModel,
             analyticsSender: AnalyticsSender,) {
    val sections = layoutList?.sections
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sections render in the order the server sent them, and a null list renders nothing.
        // HERO_BANNER and BOTTOM_BAR fall into the else branch here because HomeScreen draws them
        // itself.
        sections?.forEach { section ->
            when (section.designType) {
                HomePageDesignType.NEWS -> {
                    News(view, section.items ?: emptyList(), mainViewModel, analyticsSender)
                }

                HomePageDesignType.HIGHLIGHTS -> {
                    // The items come from the separately supplied highlights argument, not from
                    // section.items. Only the title is taken from the section.
                    highlights(view, highlights, section.title, homeViewModel, analyticsSender)
                }

                HomePageDesignType.ADVANTAGES -> {
                    Advantages(view, section.items?: emptyList(), section.title, section.button, analyticsSender)
                }

                else -> {
                    // A zero-height spacer, so unhandled design types take up no room.
                    Spacer(Modifier.height(0.dp))
                }
            }
        }
    }
}
