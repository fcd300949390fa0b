/*
 * Declares suspend calls for the home page: the highlight list, the page content for a segment
 * type, and reporting a highlight by offer id, each returning ApiState over BaseDto.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.homePage.HighlightReportDto
import com.sysabex.data.network.dto.homePage.HighlightsDto
import com.sysabex.data.network.dto.homePage.HomePageDto

interface HomePageDataSource {
    suspend fun getHighlightList(): ApiState<BaseDto<HighlightsDto>, BaseDto<HighlightsDto>>

    suspend fun getHomePage(segmentType: String): ApiState<BaseDto<HomePageDto>, BaseDto<HomePageDto>>

    /**
     * Reporting returns its own DTO rather than Unit, so callers receive a response payload.
     */
    suspend fun reportHighlight(offerId: String): ApiState<BaseDto<HighlightReportDto>, BaseDto<HighlightReportDto>>
}
