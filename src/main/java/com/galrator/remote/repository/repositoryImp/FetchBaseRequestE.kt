package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

suspend fun elteTraClassEE.fetchBaseRequestE(request: BaseRequest): Response<*> {
    // Calls elteTraClassE rather than the elteTraClassA overload for BaseRequest.
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassE(request)
}
