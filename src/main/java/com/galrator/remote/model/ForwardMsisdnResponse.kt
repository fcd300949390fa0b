/*
 * Gson reads this reply into a response header plus a forward id, which is null when the key is
 * absent.
 */
package com.galrator.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

@Keep
data class ForwardMsisdnResponse (
    @SerializedName("responseHeader")
    val responseHeader : ResponseHeader,
    @SerializedName("forwardId")
    val forwardId: String?,
)
