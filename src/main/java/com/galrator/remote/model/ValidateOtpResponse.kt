/*
 * Holds the server's reply to an OTP check, which Gson fills from the JSON keys named in each
 * SerializedName annotation.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * Every field except the header is nullable, so any of those keys missing from the reply comes
 * through as null.
 */
data class ValidateOtpResponse(
    @SerializedName("responseHeader") val responseHeader: ResponseHeader,
    @SerializedName("authState") val authState: AuthState?,
    @SerializedName("remainingTryCount") val remainingTryCount: Int?,
    @SerializedName("validationId") val validationId: String?,
    @SerializedName("sendOtp") val sendOtp: ExpireOtp?
)
