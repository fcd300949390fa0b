package com.galrator.remote.model.raffle

import com.galrator.remote.model.base.ResponseHeader

/**
 * Answer to getPaymentMethods: the wallet balance and the user's cards, each with what it can
 * still spend (remainingLimit, as text).
 */
data class PaymentMethodsResponse(
    val responseHeader: ResponseHeader? = null,
    val paymentMethod: List<PaymentMethod>? = null
) {
    data class PaymentMethod(
        val paymentMethodId: String? = null,
        val paymentMethodType: String? = null,
        val paymentMethodNumber: String? = null,
        val alias: String? = null,
        val remainingLimit: String? = null,
        val paymentImages: List<PaymentImage>? = null
    )

    data class PaymentImage(
        val imageUrl: String? = null,
        val description: String? = null
    )
}
