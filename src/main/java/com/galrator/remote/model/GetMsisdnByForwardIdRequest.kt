/*
 * Request body with a header and a non-null forward id, so a nullable forwardId from
 * ForwardMsisdnResponse must be checked first.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

@Keep
data class GetMsisdnByForwardIdRequest (
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader?,
    @SerializedName("forwardId")
    val forwardId: String
)
