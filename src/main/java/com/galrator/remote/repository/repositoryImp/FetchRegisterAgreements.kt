package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Calls getRegisterAgreements. Check isSuccessful, because a Response can carry a failed status.
 */
suspend fun GalratorRepositoryImpl.fetchRegisterAgreements(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getRegisterAgreements(request)
