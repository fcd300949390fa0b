/*
 * Forwards a payment-methods request to galratorApi via the remote data source.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.raffle.PaymentMethodsRequest

/**
 * The cast throws unless remoteDataSource is a RemoteDataSourceImpl.
 */
suspend fun GalratorRepositoryImpl.getPaymentMethodsCall(request: PaymentMethodsRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getPaymentMethods(request)
