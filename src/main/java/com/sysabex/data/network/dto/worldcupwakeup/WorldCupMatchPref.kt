/*
 * Pairs a match's listKey with an enabled flag and an optional time.
 */
package com.sysabex.data.network.dto.worldcupwakeup

data class WorldCupMatchPref(
    val listKey: String,
    val isEnabled: Boolean,
    val matchTime: Long? = null
)
