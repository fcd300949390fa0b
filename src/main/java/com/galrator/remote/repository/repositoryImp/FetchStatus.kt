package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Calls getPreAccount, taking the same BaseRequest type as the cancel, submit and query calls.
 */
suspend fun GalratorRepositoryImpl.fetchStatus(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getPreAccount(request)
