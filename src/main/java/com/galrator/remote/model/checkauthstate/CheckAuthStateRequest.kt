package com.galrator.remote.model.checkauthstate

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.RequestHeader

/**
 * Authentication durumunu verir
 */
data class CheckAuthStateRequest(

    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("requestHeader")
    val requestHeader : RequestHeader
)
