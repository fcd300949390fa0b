package com.galrator.remote.model.qrpayment

import com.galrator.remote.model.base.ResponseHeader

/**
 * Answer to getQrPaymentDetail; the screen reads only its response header.
 */
data class QrPaymentDetailResponse(
    val responseHeader: ResponseHeader? = null
)
