package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Sends getProfessionList with a plain BaseRequest.
 */
suspend fun GalratorRepositoryImpl.fetchProfessionList(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getProfessionList(request)
