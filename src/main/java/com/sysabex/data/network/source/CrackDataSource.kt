/*
 * Declares the suspend calls of the crack campaign: reading its status, day, agreement and join
 * data, buying a campaign by unique id, and changing days. Every call returns ApiState with the
 * same BaseDto of one DTO in both type arguments, and buying and joining share the join DTO.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackAgreementDto
import com.sysabex.data.network.dto.crack.CrackChangeDayDto
import com.sysabex.data.network.dto.crack.CrackDayDto
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto
import com.sysabex.data.network.dto.crack.CrackStatusDto

interface CrackDataSource {
    suspend fun buyCrackCampaign(crackUniqueId: String): ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>

    /**
     * Both days are passed as plain strings, so the interface sets no format or order for them.
     */
    suspend fun crackChangeDay(firstCrackDay: String, secondCrackDay: String): ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>>

    suspend fun getCrackAgreement(crackUniqueId: String): ApiState<BaseDto<CrackAgreementDto>, BaseDto<CrackAgreementDto>>

    suspend fun getCrackDay(): ApiState<BaseDto<CrackDayDto>, BaseDto<CrackDayDto>>

    suspend fun getCrackJoinCampaign(crackStatus: String): ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>>

    /**
     * How the flag changes the status request is left to the implementation.
     */
    suspend fun getCrackStatus(fromCrackPage: Boolean): ApiState<BaseDto<CrackStatusDto>, BaseDto<CrackStatusDto>>
}
