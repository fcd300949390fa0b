package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

/**
 * Takes BaseRequest like fetchEligibleRaffleList and fetchCategories; only the member called differs.
 */
suspend fun GalratorRepositoryImpl.fetchClientParams(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getClientParams(request)
