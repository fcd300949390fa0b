/*
 * Remote home page source with three pass-through calls to GncService: the highlight list, the
 * home page for a segment type, and a highlight report for an offer. Results come back as the
 * service's ApiState, unmapped.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.homePage.HighlightReportDto
import com.sysabex.data.network.dto.homePage.HighlightsDto
import com.sysabex.data.network.dto.homePage.HomePageDto
import com.sysabex.data.network.source.HomePageDataSource

internal class HomePageRemoteDataSource(private val service: GncService) : HomePageDataSource {
    override suspend fun getHighlightList(): ApiState<BaseDto<HighlightsDto>, BaseDto<HighlightsDto>> {
        return service.getHighlightList()
    }

    override suspend fun getHomePage(segmentType: String): ApiState<BaseDto<HomePageDto>, BaseDto<HomePageDto>> {
        return service.getHomePage(segmentType = segmentType)
    }

    /**
     * Reporting takes only the offer id, and the service's HighlightReportDto reply is returned as
     * is.
     */
    override suspend fun reportHighlight(offerId: String): ApiState<BaseDto<HighlightReportDto>, BaseDto<HighlightReportDto>> {
        return service.reportHighlight(offerId = offerId)
    }
}
