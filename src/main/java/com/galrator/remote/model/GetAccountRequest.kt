/*
 * Request body that carries a request header and an optional list of extra parameters.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * extraParameters defaults to null, so a caller can build this request from the header alone.
 */
@Keep
data class GetAccountRequest(
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader?,
    @SerializedName("extraParameters")
    val extraParameters: ArrayList<ExtraParameters>? = null
)
