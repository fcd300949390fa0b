/*
 * Gson maps the wake-up service JSON object into this class, which nests the selection, card,
 * buttons, campaign and match list types.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves its property null.
 */
data class WakeUpServiceDto(
    @SerializedName("screenTitle") val screenTitle: String?    = null,
    @SerializedName("matchSelection") val matchSelection: MatchSelectionDto?   = null,
    @SerializedName("matchCard")      val matchCard:      MatchCardDto?        = null,
    @SerializedName("buttons")        val buttons:        WakeUpButtonsDto?    = null,
    @SerializedName("campaign")       val campaign:       WakeUpCampaignDto?   = null,
    @SerializedName("matches")        val matches:        List<WorldCupMatchDto>? = null
)
