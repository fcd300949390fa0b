package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.qrpayment.QrPaymentDetailRequest
import retrofit2.Response

/**
 * Suspends, so it must be called from a coroutine; the cast fails unless dataSource is remote.
 */
suspend fun GalratorRepository.qrPaymentDetail(request: QrPaymentDetailRequest): Response<*> =
    (dataSource as RemoteDataSource).api.post(request)
