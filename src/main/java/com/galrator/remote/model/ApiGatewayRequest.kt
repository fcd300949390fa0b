/*
 * Request body for a gateway token call. Gson writes each of the six nullable fields under the
 * snake_case key named in its SerializedName.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class ApiGatewayRequest(
    @SerializedName("grant_type") val grant_type: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("client_id") val client_id: String?,
    @SerializedName("client_secret") val client_secret: String?,
    @SerializedName("scope") val scope: String?,
)
