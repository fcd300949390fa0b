/*
 * Remote campaign source whose two calls delegate straight to GncService: one fetches the campaign
 * list as a HistoryDto, the other fetches privilege details for a single offer.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.history.HistoryDto
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import com.sysabex.data.network.source.CampaignDataSource

internal class CampaignRemoteDataSource(private val service: GncService):CampaignDataSource {
    override suspend fun getCampaignList(): ApiState<BaseDto<HistoryDto>, BaseDto<HistoryDto>> {
        return service.getCampaignList()
    }
    /**
     * The offer id is passed by name to the service's offer-specific endpoint, and the resulting
     * ApiState is returned unchanged.
     */
    override suspend fun getPrivilegeDetailFor(offerId: String): ApiState<BaseDto<PrivilegeDetailDto>, BaseDto<PrivilegeDetailDto>> {
        return service.getPrivilegeDetailForOfferId(offerId = offerId)

    }
}
