package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest
import retrofit2.Response

/**
 * Throws ClassCastException if elteTraClassA is not a elteTraClassB at runtime.
 */
suspend fun elteTraClassEE.validateSeamlessLoginToken(request: ValidateSeamlessLoginTokenRequest): Response<*> {
    return (elteTraClassA as com.galrator.remote.datasource.elteTraClassB).elteTraClassA.elteTraClassA(request)
}
