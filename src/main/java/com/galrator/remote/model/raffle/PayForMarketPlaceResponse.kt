/*
 * Models the marketplace payment reply that Gson fills from JSON. isTimeOut has no default, and
 * updateTimeOutStatus recomputes it from the header's response code, overwriting any parsed value.
 */
package com.galrator.remote.model.raffle

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

data class PayForMarketPlaceResponse(
    @SerializedName("extraParameters")
    val extraParameters: Any? = null,
    @SerializedName("imageUrl")
    val imageUrl: Any? = null,
    @SerializedName("loyaltyAdditionalValue")
    val loyaltyAdditionalValue: Any? = null,
    @SerializedName("loyaltyPaymentId")
    val loyaltyPaymentId: Any? = null,
    @SerializedName("loyaltyPromoCode")
    val loyaltyPromoCode: Any? = null,
    var isTimeOut: Boolean,
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader? = null
) {
        fun updateTimeOutStatus() {
            // Codes "2199" and "3" both set the flag. A missing header or null code falls to else
            // and clears it, so "0000" gives false.
            isTimeOut = when (responseHeader?.responseCode) {
                "2199" -> true  // Time out durumu
                "3" -> true    // Alternatif time out durumu
                else -> false
            }
        }
}
