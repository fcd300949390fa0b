package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.raffle.PayForMarketPlaceRequest
import retrofit2.Response

/**
 * Throws ClassCastException at runtime if dataSource is not a RemoteDataSource.
 */
suspend fun GalratorRepository.payForMarketPlace(request: PayForMarketPlaceRequest): Response<*> =
    (dataSource as RemoteDataSource).api.post(request)
