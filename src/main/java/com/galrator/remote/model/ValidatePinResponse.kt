/*
 * Models the reply to a PIN check, which Gson parses from the JSON keys named in each annotation.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

/**
 * authState and sendOtp default to null, so code that builds this directly may omit them; the
 * header and both IDs must always be passed, though any of them may be null.
 */
data class ValidatePinResponse(
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader?,

    @SerializedName("pinValidationId")
    val pinValidationId: String?,

    @SerializedName("validationId")
    val validationId: String?,

    @SerializedName("authState")
    val authState: AuthState? = null,

    @SerializedName("sendOtp")
    val sendOtp: ExpireReclaimDate? = null
)
