/*
 * Response body with only an optional header, which defaults to null when built in code.
 */
package com.galrator.remote.model.base

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader? = null
)
