/*
 * Holds one key-value pair; the key may be null, but the value is declared non-null.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class ExtraParameters(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String
)
