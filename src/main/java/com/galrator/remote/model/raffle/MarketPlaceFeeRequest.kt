package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.RequestHeader

/**
 * Asks the fee and total of a raffle ticket paid with [paymentMethod].
 */
data class MarketPlaceFeeRequest(
    val amount: String,
    val appMerchantID: Int,
    val isWallet: Boolean,
    val paymentMethod: PaymentMethodsResponse.PaymentMethod,
    val requestHeader: RequestHeader,
    val catalogCode: String,
    val isViaWifi: Boolean
)
