/*
 * Holds a request body that asks the server to send a one-time password to msisdn.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

data class SendOtpRequest(
    @SerializedName("requestHeader") val requestHeader: RequestHeader?,
    @SerializedName("msisdn") val msisdn: String
)
