/*
 * Token response that Gson fills from snake_case keys; all four fields are non-null Strings,
 * expires_in included.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class ApiGatewayResponse(
    @SerializedName("access_token") val access_token: String,
    @SerializedName("token_type")val token_type: String,
    @SerializedName("expires_in")val expires_in: String,
    @SerializedName("scope")val scope: String,
)
