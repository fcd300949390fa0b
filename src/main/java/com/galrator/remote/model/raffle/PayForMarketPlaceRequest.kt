package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.RequestHeader

/**
 * Pays one raffle ticket of draw [drawId] with [paymentMethod]; [externalId] is the user's id from
 * getAccount.
 */
data class PayForMarketPlaceRequest(
    val amount: String?,
    val appMerchantId: Int,
    val drawId: String,
    val externalId: String,
    val isWallet: Boolean,
    val isViaWifi: Boolean,
    val rewardPrice: String?,
    val catalogCode: String?,
    val rewardQuantity: String?,
    val paymentMethodId: String?,
    val paymentMethodType: String?,
    val useLoyalty: Boolean,
    val isGift: Boolean,
    val requestHeader: RequestHeader,
    val paymentMethod: PaymentMethodsResponse.PaymentMethod?
)
