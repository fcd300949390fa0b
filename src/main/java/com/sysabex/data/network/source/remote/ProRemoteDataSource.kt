/*
 * Implements ProDataSource by forwarding each token-bearing request for the extra claim, history
 * and status straight to GncService and returning its ApiState unchanged. The token passes through
 * untouched and nothing is cached, so every call invokes the service again.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.pro.ExtraHistoryDto
import com.sysabex.data.network.dto.pro.ExtraStatusDto

class ProRemoteDataSource(
    private val service: GncService
) : ProDataSource {
    override suspend fun getExtraClaimFlow(token: String): ApiState<BaseDto<Void>, BaseDto<Void>> {
        return service.getExtraClaim(token)
    }

    override suspend fun getExtraHistoryFlow(token: String): ApiState<BaseDto<ExtraHistoryDto>, BaseDto<ExtraHistoryDto>> {
        return service.getExtraHistory(token)
    }

    override suspend fun getExtraStatusFlow(token: String): ApiState<BaseDto<ExtraStatusDto>, BaseDto<ExtraStatusDto>> {
        return service.getExtraStatus(token)
    }
}
