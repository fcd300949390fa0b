/*
 * Exposes one SMS dispatch call as a Flow of ResponseState that carries Void.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.ResponseState
import kotlinx.coroutines.flow.Flow

interface DispatchDataSource {
    fun getDispatchSms(urlPostfix: String): Flow<ResponseState<Void>>
}
