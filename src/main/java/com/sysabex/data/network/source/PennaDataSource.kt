/*
 * Declares one suspend call that fetches an offer code for a campaign id, with a URL postfix
 * passed alongside it.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.offerCode.OfferCodeDto

interface PennaDataSource {
    suspend fun getOfferCode(campaignId: String, urlPostfix: String): ApiState<BaseDto<OfferCodeDto>, BaseDto<OfferCodeDto>>
}
