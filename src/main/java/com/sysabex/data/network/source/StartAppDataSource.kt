/*
 * Declares the start-up calls: control as a Flow of ResponseState, and the CMS bulk fetch as a
 * suspend ApiState call returning the core StartAppDto.
 */
package com.sysabex.data.network.source

import com.sysabex.core.model.StartAppDto
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.control.ControlDto
import kotlinx.coroutines.flow.Flow

interface StartAppDataSource {
    fun control(): Flow<ResponseState<ControlDto>>

    suspend fun getCmsBulk(): ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>>
}
