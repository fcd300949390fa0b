/*
 * Serves the home page data for a segment type, the highlight list, and reporting of one
 * highlighted offer. Each call is a suspend pass-through to HomePageDataSource.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.HomePageDataSource

class HomePageRepository(
    private val remote: HomePageDataSource
) {
    suspend fun getHomePage(segmentType: String) =
        remote.getHomePage(segmentType = segmentType)

    suspend fun getHighlightList() =
        remote.getHighlightList()

    /**
     * The offer id is sent as given; any report result or failure comes from the data source.
     */
    suspend fun reportHighlight(offerId: String) =
        remote.reportHighlight(offerId = offerId)
}
