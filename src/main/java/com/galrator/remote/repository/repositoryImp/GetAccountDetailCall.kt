package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.GetAccountDetailRequest

/**
 * Must be called from a coroutine and suspends until the API call returns.
 */
suspend fun GalratorRepositoryImpl.getAccountDetailCall(request: GetAccountDetailRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getAccountDetail(request)
