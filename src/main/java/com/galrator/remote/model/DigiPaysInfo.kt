/*
 * Holds a url together with the username and password that Gson reads alongside it.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class DigiPaysInfo(
    @SerializedName("url") val url: String,
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
