/*
 * Sends a money-transfer QR payment detail request to galratorApi via the remote data source.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.qrpaymentdetailformoneytransfer.QrPaymentDetailForMoneyTransferRequest

/**
 * Throws ClassCastException unless remoteDataSource is a RemoteDataSourceImpl.
 */
suspend fun GalratorRepositoryImpl.qrPaymentDetailForMoneyTransfer(request: QrPaymentDetailForMoneyTransferRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getQrPaymentDetailForMoneyTransfer(request)
