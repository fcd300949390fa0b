/*
 * Passes a MarketPlaceFeeRequest unchanged to galratorApi.marketPlaceFee through the cast remote
 * data source.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.raffle.MarketPlaceFeeRequest

/**
 * The return type is inferred from galratorApi.marketPlaceFee, so it follows that API's signature.
 */
suspend fun GalratorRepositoryImpl.marketPlaceFee(request: MarketPlaceFeeRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.marketPlaceFee(request)
