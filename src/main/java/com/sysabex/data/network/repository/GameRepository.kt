/*
 * Fetches the game list for one segment type from GameDataSource and returns it unchanged.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.GameDataSource

class GameRepository(
    private val gameDataSource: GameDataSource,
) {
    suspend fun getGameList(segmentType: String) =
        gameDataSource.getGameList(segmentType = segmentType)
}
