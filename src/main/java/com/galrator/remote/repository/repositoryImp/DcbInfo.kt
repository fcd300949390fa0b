package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.raffle.DcbInfoRequest
import retrofit2.Response

/**
 * The elteTraClassA overload is resolved at compile time from DcbInfoRequest.
 */
suspend fun elteTraClassEE.dcbInfo(request: DcbInfoRequest): Response<*> {
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
