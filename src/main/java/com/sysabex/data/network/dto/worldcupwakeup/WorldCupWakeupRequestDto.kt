/*
 * Carries a list of match keys under listKeys, which is empty by default.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class WorldCupWakeupRequestDto(
    @SerializedName("listKeys") val listKeys: List<String> = emptyList()
)
