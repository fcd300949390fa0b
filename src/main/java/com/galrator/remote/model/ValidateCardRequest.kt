package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * This class is used as parameters for validating card.
 */
data class ValidateCardRequest(
    @SerializedName("requestHeader")
    var requestHeader: RequestHeader? = null,
    @SerializedName("cardId")
    var cardId: String? = null,
    @SerializedName("expDateMonth")
    var expDateMonth: String? = null,
    @SerializedName("expDateYear")
    var expDateYear: String? = null,
    @SerializedName("cardBrand")
    var cardBrand: String? = null,
    @SerializedName("payeUIDLast5Digits")
    var payeUIDLast5Digits: String? = null
)
