/*
 * Draws the Pro screen's bottom bar and keeps it in step with navigation: the highlighted tab is
 * read from the current back-stack entry, and a tap navigates to that tab's route with the stack
 * trimmed back to the graph's start destination.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.meltemex.gnc2.R

/** The Pro screen's tabs: the routes of its NavHost (missions, reward, badges). */
@Composable
fun BottomNavigationBar(navController: NavHostController) {
    // A tab is highlighted only when its route string equals the current destination's route.
    val items = listOf(
        BottomNavItem("Görevler", "tasks", R.drawable.ic_time),
        BottomNavItem("Ödül", "reward", R.drawable.ic_crown),
        BottomNavItem("Rozetler", "badges", R.drawable.ic_pro)
    )
    // Collected as state so the bar recomposes on every back-stack change, back presses included.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // Null before any destination is set, and then no tab is selected.
    val currentRoute = backStackEntry?.destination?.route
    NavigationBar(containerColor = Color.White) {
        items.forEach { item ->
            NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = {
                    navController.navigate(item.route) {
                        // Clears entries above the start destination so repeated tab switches
                        // don't stack up; back then leads to the start tab.
                        popUpTo(navController.graph.findStartDestination().id)
                        // Tapping the tab already on top does not push a second copy.
                        launchSingleTop = true
                    }
                },
                icon = { Icon(painterResource(item.iconRes), contentDescription = null) },
                label = { Text(item.label) }
            )
        }
    }
}
