package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.raffle.MarketPlaceFeeRequest
import retrofit2.Response

suspend fun elteTraClassEE.marketPlaceFee(request: MarketPlaceFeeRequest): Response<*> {
    // A failed cast throws here, before any Response exists to return.
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
