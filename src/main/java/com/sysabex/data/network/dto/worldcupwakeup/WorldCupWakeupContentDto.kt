/*
 * Wraps the wakeUpService JSON object, which stays null when that key is absent.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class WorldCupWakeupContentDto(
    @SerializedName("wakeUpService") val wakeUpService: WakeUpServiceDto? = null
)
