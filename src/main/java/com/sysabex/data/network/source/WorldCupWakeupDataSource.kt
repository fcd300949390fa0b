/*
 * Wraps GncService to add or delete a World Cup wakeup call record, passing each request straight
 * through.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupCallRecordData
import com.sysabex.data.network.dto.worldcupwakeup.WorldCupWakeupRequestDto

/**
 * Unlike the other sources here, this is a concrete class with no interface, holding only the
 * service.
 */
class WorldCupWakeupDataSource(
    private val service: GncService
) {
    suspend fun addCallRecord(request: WorldCupWakeupRequestDto):
            ApiState<BaseDto<WorldCupCallRecordData>, BaseDto<WorldCupCallRecordData>> =
        service.addWorldCupCallRecord(request)

    /**
     * Deleting sends the same request DTO type as adding and returns the same record data type.
     */
    suspend fun deleteCallRecord(request: WorldCupWakeupRequestDto):
            ApiState<BaseDto<WorldCupCallRecordData>, BaseDto<WorldCupCallRecordData>> =
        service.deleteWorldCupCallRecord(request)
}
