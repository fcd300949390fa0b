/*
 * Holds one nullable string that Gson reads from the create key.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class WakeUpButtonsDto(
    @SerializedName("create") val create: String? = null,
)
