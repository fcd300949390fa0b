package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.GetAccountDetailRequest
import retrofit2.Response

/**
 * Must be called from a coroutine and suspends until elteTraClassA returns.
 */
suspend fun elteTraClassEE.getAccountDetail(request: GetAccountDetailRequest): Response<*> {
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
