/*
 * Gson reads a nullable visible flag, text and nested WakeUpActionDto; visible may be null, not
 * only false.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class WakeUpCampaignDto(
    @SerializedName("visible") val visible: Boolean? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("action") val action: WakeUpActionDto? = null,
)
