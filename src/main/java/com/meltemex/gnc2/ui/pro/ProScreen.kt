/*
 * Builds the pro area's Compose UI. ProScreen watches the view model's busy flow and shows either
 * the success screen or a modal bottom sheet layout that wraps a scaffold with a bottom navigation
 * bar and a NavHost of four routes. The sheet state and coroutine scope are created once in
 * ProScreen and passed down as an openBottomSheet callback, so each tab screen can open the shared
 * info sheet without owning its state. Clearing the busy flag from the success screen's callback
 * switches back to the tabbed layout.
 */
package com.meltemex.gnc2.ui.pro

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.meltemex.gnc2.ui.pro.badge.BadgeScreen
import com.meltemex.gnc2.ui.pro.common.BottomNavigationBar
import com.meltemex.gnc2.ui.pro.common.InfoBottomSheetContent
import com.meltemex.gnc2.ui.pro.mission.MissionScreen
import com.meltemex.gnc2.ui.pro.reward.RewardScreen
import com.meltemex.gnc2.ui.pro.success.ProSuccessScreen
import com.sysabex.analytics.firebase.AnalyticsSender
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProScreen(
    navController: NavHostController,
    viewModel: ProViewModel,
    fragment: Fragment,
    analyticsSender: AnalyticsSender
) {
    val layoutDirection = LocalLayoutDirection.current
    // Lifecycle-aware collection stops while the lifecycle is below STARTED, and each new value
    // recomposes the screen into one of the two branches below.
    val busy by viewModel.busyFlow.collectAsStateWithLifecycle()
    // Starts true, and ProScaffold draws the navigation bar only while it is true.
    val bottomBarVisible = remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    // The sheet starts hidden, and skipping the half-expanded state makes show() open it straight
    // to fully expanded.
    val bottomSheetScaffoldState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // While the busy flag is set the success screen replaces the tabbed content
    if (busy) {
        ProSuccessScreen(
            navController,
            viewModel
        ) {
            // Writing false to the mutable flow makes busy false on the next recomposition, which
            // swaps back to the sheet and tab layout.
            viewModel.mutableBusyFlow.value = false
        }
    } else {
        ModalBottomSheetLayout(
            sheetContent = {
                InfoBottomSheetContent(coroutineScope, bottomSheetScaffoldState)
            },
            sheetState = bottomSheetScaffoldState,
            sheetGesturesEnabled = true,
            sheetShape = RoundedCornerShape(
                topStart = 30.dp,
                topEnd = 30.dp
            ),
            content = {

                ProScaffold(
                    navController,
                    bottomBarVisible.value
                ) {
                    AppNavHost(
                        navController,
                        it,
                        layoutDirection,
                        viewModel,
                        fragment,
                        analyticsSender
                    ) {
                        // show() is a suspend function, so it needs a coroutine, and a scope from
                        // rememberCoroutineScope is cancelled when ProScreen leaves the
                        // composition.
                        coroutineScope.launch {
                            bottomSheetScaffoldState.show()
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun ProScaffold(
    navController: NavHostController,
    isBottomBarVisible: Boolean,
    content: @Composable (PaddingValues) -> Unit
) {
    // The bottom bar slot stays empty when hidden, and content receives the scaffold's inner
    // padding.
    Scaffold(
        bottomBar = {
            if (isBottomBarVisible) {
                BottomNavigationBar(navController)
            }
        },
        content = content
    )
}

@Composable
fun AppNavHost(
    navController: NavHostController,
    paddingValues: PaddingValues,
    layoutDirection: LayoutDirection,
    viewModel: ProViewModel,
    fragment: Fragment,
    analyticsSender: AnalyticsSender,
    openBottomSheet: () -> Unit
) {
    // Start and end padding resolve against the layout direction, so in right-to-left layouts the
    // start inset is applied on the right.
    val startPadding = paddingValues.calculateStartPadding(layoutDirection)
    val endPadding = paddingValues.calculateEndPadding(layoutDirection)
    // Bottom padding is forced to 0.dp, so if the scaffold reports 56.dp at the bottom, that inset
    // is ignored and content can extend into the bar's area. The start route is tasks, so
    // MissionScreen appears first.
    NavHost(
        navController,
        startDestination = "tasks",
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = startPadding,
                top = paddingValues.calculateTopPadding(),
                end = endPadding,
                bottom = 0.dp
            )
    ) {
        composable("reward") {
            RewardScreen(viewModel, fragment, analyticsSender, openBottomSheet)
        }
        composable("tasks") {
            MissionScreen(viewModel, fragment, openBottomSheet)
        }
        composable("badges") {
            BadgeScreen(viewModel, fragment, openBottomSheet)
        }
        // The done callback is empty on this route, so unlike the busy path in ProScreen it does
        // not clear the busy flag.
        composable("pro_success") {
            ProSuccessScreen(navController, viewModel) {
            }
        }
    }
}
