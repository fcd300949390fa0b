/*
 * Wraps a ResponseHeader together with every Card that Gson reads from the JSON "card" array.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName
import com.galrator.remote.model.base.ResponseHeader

data class CardsResponse(
    @SerializedName("responseHeader") val responseHeader: ResponseHeader,
    @SerializedName("card") val card: ArrayList<Card>
)
