package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.ForgotPinRequest
import retrofit2.Response

/**
 * The elteTraClassA overload is selected by the static type ForgotPinRequest.
 */
suspend fun elteTraClassEE.forgotPin(request: ForgotPinRequest): Response<*> {
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
