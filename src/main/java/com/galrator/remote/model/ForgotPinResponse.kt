/*
 * Wraps only the ResponseHeader that Gson reads from the "responseHeader" JSON key.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

data class ForgotPinResponse(
    @SerializedName("responseHeader") val responseHeader: ResponseHeader
)
