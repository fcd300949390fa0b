/*
 * Fetches the game list for a segment type by forwarding the value to GncService.getGameList; the
 * returned ApiState, with its PrivilegeListDto payload, is passed back unchanged.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.source.GameDataSource

internal class GameRemoteDataSource(private val service: GncService) : GameDataSource {
    override suspend fun getGameList(segmentType: String): ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>> {
        return service.getGameList(segmentType = segmentType)
    }
}
