/*
 * Gson serializes this request body from a request header and an account id; both may be null.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

@Keep
data class GetAccountDetailRequest(
    @SerializedName("requestHeader") val requestHeader: RequestHeader?,
    @SerializedName("accountId") val accountId: String?
)
