/*
 * Reads the Extra status, history and claim from ProDataSource. Each method takes a header string
 * and forwards it as the token argument to the matching data source method.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.remote.ProDataSource

class ProRepository(
    private val proDataSource: ProDataSource
) {
    /**
     * The parameter is called header here but token in the data source, and it is passed through
     * without changes.
     */
    suspend fun getExtraStatus(header: String) = proDataSource.getExtraStatusFlow(token = header)

    suspend fun getExtraHistory(header: String) = proDataSource.getExtraHistoryFlow(token = header)

    suspend fun getExtraClaim(header: String) = proDataSource.getExtraClaimFlow(token = header)
}
