/*
 * Requests dispatch SMS data from DispatchDataSource for the given URL postfix.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.DispatchDataSource

class DispatchRepository(
    private val remote: DispatchDataSource
) {
    /**
     * This is not a suspend function, so it can be called outside a coroutine.
     */
    fun getDispatchSms(urlPostfix: String) =
        remote.getDispatchSms(urlPostfix = urlPostfix)
}
