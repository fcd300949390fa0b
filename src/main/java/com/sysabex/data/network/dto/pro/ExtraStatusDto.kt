/*
 * Carries nullable flags for monthly missions and reward state, a sysdate string, and missions.
 */
package com.sysabex.data.network.dto.pro

data class ExtraStatusDto(
    val monthlyMissionsCompleted: Boolean? = null,
    val monthProFirst: Boolean? = null,
    val sysdate: String? = null,
    val rewardTaken: Boolean? = null,
    val missionDtoList: List<MissionDto>? = null
)
