package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.raffle.PayForMarketPlaceRequest

/**
 * Throws ClassCastException at runtime if remoteDataSource is not a RemoteDataSourceImpl.
 */
suspend fun GalratorRepositoryImpl.payForMarketPlace(request: PayForMarketPlaceRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.payForMarketPlace(request)
