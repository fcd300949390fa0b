/*
 * A plain value holder for one bottom navigation entry.
 */
package com.meltemex.gnc2.ui.pro.common

data class BottomNavItem(
    val label: String,
    val route: String,
    val iconRes: Int
)
