/*
 * Request body with the same fields as QrPaymentDetailRequest, but with explicit Gson keys.
 */
package com.galrator.remote.model.qrpaymentdetailformoneytransfer

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * appMerchantId and qrContent default to null, so only requestHeader must be supplied.
 */
data class QrPaymentDetailForMoneyTransferRequest(
    @SerializedName("appMerchantId")
    val appMerchantId: Int? = null,
    @SerializedName("qrContent")
    val qrContent: String? = null,
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader?
)
