/*
 * Holds one badge's icon, month, year, task progress and two flags.
 */
package com.meltemex.gnc2.ui.pro.badge

data class BadgeModel(
    val icon: Int,
    val month: String,
    val year: String,
    val progress: Int,
    val totalTasks: Int,
    val isPro: Boolean,
    val isNotCurrent : Boolean
)
