/*
 * Gson reads these two nullable strings, and each stays null when its JSON key is absent.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class MatchCardDto(
    @SerializedName("groupLabel") val groupLabel: String? = null,
    @SerializedName("wakeMeUp") val wakeMeUp: String? = null,
)
