/*
 * Requests an offer code for a campaign by passing the campaign id and URL postfix positionally to
 * GncService.getOfferCode, so their order must match that method's parameters.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.offerCode.OfferCodeDto
import com.sysabex.data.network.source.PennaDataSource

internal class PennaRemoteDataSource(private val service: GncService) : PennaDataSource {
    override suspend fun getOfferCode(
        campaignId: String,
        urlPostfix: String
    ): ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>> {
        return service.getOfferCode(campaignId, urlPostfix)
    }
}
