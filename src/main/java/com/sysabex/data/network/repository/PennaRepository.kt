/*
 * Requests an offer code from PennaDataSource for one campaign and URL postfix.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.PennaDataSource

class PennaRepository(
    private val remote: PennaDataSource
) {
    /**
     * campaignId is passed by position and urlPostfix by name, so the order of the data source's
     * parameters matters here.
     */
    suspend fun getOfferCode(campaignId: String, urlPostfix: String) =
        remote.getOfferCode(campaignId, urlPostfix = urlPostfix)
}
