/*
 * Request body whose JSON keys are the property names, since no SerializedName is given.
 */
package com.galrator.remote.model.qrpayment

import com.galrator.remote.model.base.RequestHeader

data class QrPaymentDetailRequest(
    val appMerchantId: Int? = null,
    val qrContent: String? = null,
    val requestHeader: RequestHeader?
)
