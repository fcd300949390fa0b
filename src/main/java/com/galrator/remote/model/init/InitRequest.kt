/*
 * Request body carrying a header, connection type, optional forwardId, hashData and language,
 * which Gson serializes under the key named in each annotation.
 */
package com.galrator.remote.model.init

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

data class InitRequest(
    @SerializedName("requestHeader")
    val requestHeader: RequestHeader?,

    @SerializedName("connectionType")
    var connectionType: String,

    @SerializedName("forwardId")
    var forwardId: String? = null,

    @SerializedName("hashData")
    var hashData: String,

    @SerializedName("language")
    var language: String
)
