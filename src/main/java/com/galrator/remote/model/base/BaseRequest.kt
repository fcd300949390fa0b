/*
 * Request body with only a header and an optional msisdn, which Gson writes under those key names.
 */
package com.galrator.remote.model.base

import com.google.gson.annotations.SerializedName

data class BaseRequest(
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader?,

    @SerializedName("msisdn")
    val msisdn: String? = null
) {
    override fun toString(): String =
        "BaseRequest(requestHeader=$requestHeader, msisdn=$msisdn)"
}
