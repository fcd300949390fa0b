/*
 * Gson-mapped update info with separate major and minor flags plus a store URL.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class Update(
    @SerializedName("majorUpdate")
    val majorUpdate: Boolean,
    @SerializedName("minorUpdate")
    val minorUpdate: Boolean,
    @SerializedName("storeUrl")
    val storeUrl: String
)
