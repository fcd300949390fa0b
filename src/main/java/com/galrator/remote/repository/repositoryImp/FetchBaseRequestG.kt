package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

suspend fun elteTraClassEE.fetchBaseRequestG(request: BaseRequest): Response<*> {
    // The function name chooses elteTraClassG, since all three take BaseRequest.
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassG(request)
}
