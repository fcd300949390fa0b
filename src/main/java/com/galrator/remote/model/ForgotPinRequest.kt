/*
 * Wraps only an optional RequestHeader, which Gson writes under the "requestHeader" JSON key.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

data class ForgotPinRequest(
    @SerializedName("requestHeader") val requestHeader: RequestHeader?
)
