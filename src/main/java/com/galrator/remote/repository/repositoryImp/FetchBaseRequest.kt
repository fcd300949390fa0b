package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

/**
 * Takes BaseRequest like fetchBaseRequestE and G; only the member called differs.
 */
suspend fun elteTraClassEE.fetchBaseRequest(request: BaseRequest): Response<*> {
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
