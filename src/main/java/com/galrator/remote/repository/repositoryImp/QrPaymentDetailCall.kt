package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.qrpayment.QrPaymentDetailRequest

/**
 * Suspends, so it must be called from a coroutine; the cast fails unless remoteDataSource is a RemoteDataSourceImpl.
 */
suspend fun GalratorRepositoryImpl.qrPaymentDetailCall(request: QrPaymentDetailRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getQrPaymentDetail(request)
