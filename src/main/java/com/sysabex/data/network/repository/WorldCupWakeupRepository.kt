/*
 * Adds and deletes wake-up call records by key. Each method wraps the key list in a
 * WorldCupWakeupRequestDto before calling the data source.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.dto.worldcupwakeup.WorldCupWakeupRequestDto
import com.sysabex.data.network.source.WorldCupWakeupDataSource

class WorldCupWakeupRepository(
    private val dataSource: WorldCupWakeupDataSource
) {
    /**
     * Adding and deleting build the same request shape, so the only difference between them is
     * which data source method is called.
     */
    suspend fun addCallRecord(listKeys: List<String>) = dataSource.addCallRecord(
        WorldCupWakeupRequestDto(listKeys)
    )

    suspend fun deleteCallRecord(listKeys: List<String>) = dataSource.deleteCallRecord(
        WorldCupWakeupRequestDto(listKeys)
    )

}
