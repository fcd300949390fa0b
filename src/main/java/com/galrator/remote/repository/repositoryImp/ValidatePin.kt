package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.ValidatePinRequest
import retrofit2.Response

/**
 * Suspends until api.post returns. The cast throws if dataSource is not a RemoteDataSource.
 */
suspend fun GalratorRepository.validatePin(request: ValidatePinRequest): Response<*> =
    (dataSource as RemoteDataSource).api.post(request)
