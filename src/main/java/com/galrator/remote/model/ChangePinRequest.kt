/*
 * Pairs an optional RequestHeader with the old PIN and the new one, which Gson writes under the
 * "pin" key.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

data class ChangePinRequest(
    @SerializedName("requestHeader") val requestHeader: RequestHeader?,
    @SerializedName("oldPin") val oldPin: String,
    @SerializedName("pin") val pin: String
)
