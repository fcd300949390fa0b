package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Calls getPreAccount, taking the same BaseRequest type as the cancel-account, register-agreements and profession-list calls.
 */
suspend fun GalratorRepositoryImpl.fetchPreAccount(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getPreAccount(request)
