/*
 * Holds the account and card EULA URLs plus an eulaId, each mapped from a same-named JSON key.
 */
package com.galrator.remote.model

import com.google.gson.annotations.SerializedName

data class Eula(
    @SerializedName("accountEulaUrl") val accountEulaUrl: String,
    @SerializedName("cardEulaUrl") val cardEulaUrl: String,
    @SerializedName("eulaId") val eulaId: String
)
