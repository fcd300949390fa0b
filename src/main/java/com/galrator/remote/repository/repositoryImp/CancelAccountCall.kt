package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Calls cancelAccount. A returned Response may still hold an error status.
 */
suspend fun GalratorRepositoryImpl.cancelAccountCall(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.cancelAccount(request)
