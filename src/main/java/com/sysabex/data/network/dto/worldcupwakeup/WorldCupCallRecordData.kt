/*
 * Gson fills two nullable integer lists from the successList and failList keys.
 */
package com.sysabex.data.network.dto.worldcupwakeup

import com.google.gson.annotations.SerializedName

data class WorldCupCallRecordData(
    @SerializedName("successList") val successList: List<Int>? = null,
    @SerializedName("failList")    val failList:    List<Int>? = null
)
