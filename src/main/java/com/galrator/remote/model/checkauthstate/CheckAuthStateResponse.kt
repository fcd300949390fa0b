/*
 * Gson maps the auth-state check reply into this class by each @SerializedName key, and sendOtp
 * nests the expire and reclaim dates as ExpireReclaimDate.
 */
package com.galrator.remote.model.checkauthstate

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.AuthState
import com.galrator.remote.model.base.ResponseHeader

data class CheckAuthStateResponse(

    @SerializedName("responseHeader")
    val responseHeader: ResponseHeader? = null,
    @SerializedName("authState")
    val authState: AuthState,
    @SerializedName("validationId")
    val validationId: String? = null,
    @SerializedName("sendOtp")
    val sendOtp : ExpireReclaimDate? = null
)
