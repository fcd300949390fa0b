package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.raffle.PaymentMethodsRequest
import retrofit2.Response

/**
 * The body type is star-projected, so callers must check and cast it themselves.
 */
suspend fun GalratorRepository.getPaymentMethods(request: PaymentMethodsRequest): Response<*> =
    (dataSource as RemoteDataSource).api.post(request)
