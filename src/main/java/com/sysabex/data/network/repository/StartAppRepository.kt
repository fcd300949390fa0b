/*
 * Serves startup data from StartAppDataSource: a bulk CMS fetch and a control call.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.StartAppDataSource

class StartAppRepository(private val remote: StartAppDataSource) {

    suspend fun getCmsBulk() =
        remote.getCmsBulk()

    /**
     * control is not a suspend function, so it can be called outside a coroutine.
     */
    fun control() =
        remote.control()
}
