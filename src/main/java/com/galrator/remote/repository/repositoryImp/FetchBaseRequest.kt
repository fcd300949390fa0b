package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Takes BaseRequest like fetchBaseRequestE and G; only the member called differs.
 */
suspend fun GalratorRepositoryImpl.fetchBaseRequest(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getClientParams(request)
