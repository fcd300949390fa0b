/*
 * Describes one match as Gson reads it: a key, a group, both teams, their flags and a time.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key, including matchTime, stays null rather than
 * zero.
 */
data class WorldCupMatchDto(
    @SerializedName("listKey")       val listKey:       String? = null,
    @SerializedName("group")         val group:         String? = null,
    @SerializedName("homeTeam")      val homeTeam:      String? = null,
    @SerializedName("awayTeam")      val awayTeam:      String? = null,
    @SerializedName("homeTeamFlag")  val homeTeamFlag:  String? = null,
    @SerializedName("awayTeamFlag")  val awayTeamFlag:  String? = null,
    @SerializedName("matchTime")     val matchTime:     Long?   = null
)
