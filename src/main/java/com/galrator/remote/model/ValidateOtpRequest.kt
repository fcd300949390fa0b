/*
 * Gson request body carrying an OTP and its validation id, with an optional header.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * The two trailing fields default to null, which default Gson leaves out of the JSON.
 */
data class ValidateOtpRequest(
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader?,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("otpValidationId")
    val otpValidationId: String,
    @SerializedName("pinValidationId")
    val pinValidationId: String? = null,
    @SerializedName("sendOtpWithoutAuthState")
    val sendOtpWithoutAuthState: Boolean? = null,
)
