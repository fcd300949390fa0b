/*
 * Gson reads the client parameters reply into a response header and a list of TpayParam entries.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

@Keep
data class GetClientParamsResponse(
    @SerializedName("responseHeader")
    val responseHeader : ResponseHeader,
    @SerializedName("tpayParam")
    val tpayParam: ArrayList<TpayParam>
)
