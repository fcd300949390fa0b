package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.validateSeamlessLoginToken.ValidateSeamlessLoginTokenRequest

/**
 * Throws ClassCastException if remoteDataSource is not a RemoteDataSourceImpl at runtime.
 */
suspend fun GalratorRepositoryImpl.validateSeamlessLoginToken(request: ValidateSeamlessLoginTokenRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.validateSeamlessLoginToken(request)
