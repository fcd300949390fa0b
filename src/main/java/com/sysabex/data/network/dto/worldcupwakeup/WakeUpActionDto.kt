/*
 * Nullable type, deeplink and hypertext strings read by Gson; WakeUpCampaignDto nests this as its
 * action.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class WakeUpActionDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("hypertext") val hypertext: String? = null,
)
