package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.ValidatePinRequest

/**
 * Suspends until validatePin returns. The cast throws if remoteDataSource is not a RemoteDataSourceImpl.
 */
suspend fun GalratorRepositoryImpl.validatePin(request: ValidatePinRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.validatePin(request)
