/*
 * Gson reads this reply into a response header and a msisdn typed non-null, unlike the nullable
 * msisdn in GetAccountDetailResponse.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

@Keep
data class GetMsisdnByForwardIdResponse(
    @SerializedName("responseHeader")
    val responseHeader : ResponseHeader,
    @SerializedName("msisdn")
    val msisdn: String
)
