package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.GetAccountRequest
import retrofit2.Response

/**
 * Response<*> leaves the body type unknown, so callers must cast it themselves.
 */
suspend fun elteTraClassEE.getAccount(request: GetAccountRequest): Response<*> {
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
