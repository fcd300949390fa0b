/*
 * Holds the reply to an OTP send request, where every field but the header is nullable and callers
 * must handle missing values.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * Both dates stay as raw strings, and nothing here parses them.
 */
data class SendOtpResponse(
    @SerializedName("responseHeader") val responseHeader: ResponseHeader,
    @SerializedName("expireDate") val expireDate: String?,
    @SerializedName("otpValidationId") val otpValidationId: String?,
    @SerializedName("reclaimDate") val reclaimDate: String?,
    @SerializedName("diff") val diff: Long?
)
