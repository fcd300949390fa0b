/*
 * Wraps the home page items of a highlights section; defaults to null.
 */
package com.sysabex.data.network.dto.homePage

data class HighlightsDto(
    val items: List<HomePageItemDto>? = null
)
