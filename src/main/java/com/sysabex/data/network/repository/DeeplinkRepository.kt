/*
 * Resolves a web link through DeeplinkDataSource and returns that source's result unchanged.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.DeeplinkDataSource

class DeeplinkRepository(
    private val remote: DeeplinkDataSource
) {

    suspend fun getDeeplink(weblink: String) =
        remote.getDeeplink(weblink = weblink)
}
