/*
 * Carries a PIN for server-side validation, which Gson sends under the keys requestHeader and pin.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * The header may be null, but a pin must be given when the request is built.
 */
data class ValidatePinRequest(
    @SerializedName("requestHeader") val requestHeader: RequestHeader?,
    @SerializedName("pin") val pin: String
) {
    override fun toString(): String =
        "ValidatePinRequest(requestHeader=$requestHeader, " +
                "pin=$pin)"
}
