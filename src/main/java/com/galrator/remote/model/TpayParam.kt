/*
 * Gson-mapped named parameter with a numeric id and a list of string values.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class TpayParam(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("valueList")
    val valueList: ArrayList<String>
)
