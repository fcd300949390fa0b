/*
 * Declares suspend calls for the campaign history list and for one privilege's detail, each
 * wrapped in ApiState over BaseDto.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.history.HistoryDto
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto

interface CampaignDataSource {
    suspend fun getCampaignList(): ApiState<BaseDto<HistoryDto>, BaseDto<HistoryDto>>

    /**
     * Looks up a single privilege's detail by its offer id; both ApiState type arguments are the
     * same BaseDto type.
     */
    suspend fun getPrivilegeDetailFor(offerId: String): ApiState<BaseDto<PrivilegeDetailDto>, BaseDto<PrivilegeDetailDto>>
}
