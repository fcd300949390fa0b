/*
 * Holds offer history; showPlaceHolder is true for a null or empty list.
 */
package com.sysabex.data.network.dto.history

data class HistoryDto(
    val history: List<Offer>? = null
) {
    val showPlaceHolder get() = history == null || history.isEmpty()
}
