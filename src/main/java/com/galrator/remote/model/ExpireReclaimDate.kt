/*
 * Holds optional expireDate and reclaimDate strings, both null unless they are given in code or
 * JSON.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class ExpireReclaimDate(
    @SerializedName("expireDate") val expireDate: String? = null,
    @SerializedName("reclaimDate") val reclaimDate: String? = null
)
