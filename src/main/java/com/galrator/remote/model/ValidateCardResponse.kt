package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * This class is used validate card response
 */
data class ValidateCardResponse(
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader,
    @SerializedName("cardValidationId")
    val cardValidationId: String,
    @SerializedName("remainingTryCount")
    val remainingTryCount: Int
)
