/*
 * Carries nullable month numbers plus the current month's target and completed counts.
 */
package com.sysabex.data.network.dto.pro

data class ExtraHistoryDto(
    val proMonths: List<Int>? = null,
    val currentMonth: Int? = null,
    val currentTarget: Int? = null,
    val currentCompleted: Int? = null
)
