package com.galrator.remote.model.qrpaymentdetailformoneytransfer

import com.galrator.remote.model.base.ResponseHeader

/**
 * Answer to getQrPaymentDetailForMoneyTransfer; the screen reads only its response header.
 */
data class QrPaymentDetailForMoneyTransferResponse(
    val responseHeader: ResponseHeader? = null
)
