package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.GetAccountRequest

/**
 * Sends getAccount; the Response body is the decoded GetAccountResponse.
 */
suspend fun GalratorRepositoryImpl.getAccountCall(request: GetAccountRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getAccount(request)
