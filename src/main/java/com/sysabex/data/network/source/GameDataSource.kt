/*
 * Declares one suspend call that fetches the game list for a segment type, reusing the privilege
 * list DTO as its payload.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto

interface GameDataSource {
    suspend fun getGameList(segmentType: String): ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>
}
