/*
 * Gson reads title and description as nullable strings, left null when missing from the JSON.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class MatchSelectionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
)
