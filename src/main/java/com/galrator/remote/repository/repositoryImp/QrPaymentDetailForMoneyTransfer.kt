package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferRequest
import retrofit2.Response

/**
 * Uses the same unchecked RemoteDataSource cast, so any other data source fails here at runtime.
 */
suspend fun GalratorRepository.qrPaymentDetailForMoneyTransfer(request: QrPaymentDetailForMoneyTransferRequest): Response<*> =
    (dataSource as RemoteDataSource).api.post(request)
