package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.ForgotPinRequest

/**
 * Sends forgotPin; the Response carries the decoded body or the HTTP error.
 */
suspend fun GalratorRepositoryImpl.forgotPin(request: ForgotPinRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.forgotPin(request)
