package com.sysabex.data.network.source.remote

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.pro.ExtraHistoryDto
import com.sysabex.data.network.dto.pro.ExtraStatusDto

/**
 * Despite the Flow suffix, each method is a suspend call returning one ApiState, not a Flow.
 */
interface ProDataSource {
    /**
     * The Void payload means callers learn only success or failure and the BaseDto fields.
     */
    suspend fun getExtraClaimFlow(token: String):
            ApiState<BaseDto<Void>, BaseDto<Void>>
    suspend fun getExtraHistoryFlow(token: String):
            ApiState<BaseDto<ExtraHistoryDto>, BaseDto<ExtraHistoryDto>>

    suspend fun getExtraStatusFlow(token: String):
            ApiState<BaseDto<ExtraStatusDto>, BaseDto<ExtraStatusDto>>
}
