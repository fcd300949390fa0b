/*
 * Declares one suspend call that resolves a web link string into deeplink data, returned as
 * ApiState over BaseDto.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.deeplink.DeeplinkDto

interface DeeplinkDataSource {
    suspend fun getDeeplink(weblink: String): ApiState<BaseDto<DeeplinkDto>, BaseDto<DeeplinkDto>>
}
