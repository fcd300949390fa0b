/*
 * Resolves a web link into deeplink data by passing the string to GncService.getDeepLink and
 * returning its ApiState as is, with no local parsing or caching.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.deeplink.DeeplinkDto
import com.sysabex.data.network.source.DeeplinkDataSource

internal class DeeplinkRemoteDataSource(private val service: GncService) : DeeplinkDataSource {
    override suspend fun getDeeplink(weblink: String): ApiState<BaseDto<DeeplinkDto>, BaseDto<DeeplinkDto>> {
        return service.getDeepLink(weblink = weblink)
    }
}
