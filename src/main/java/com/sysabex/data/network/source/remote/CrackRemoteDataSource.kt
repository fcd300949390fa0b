/*
 * Remote source for crack features that maps each CrackDataSource call onto one GncService call
 * and returns that call's ApiState unchanged. On the way through, parameters are only renamed,
 * except for the day change, which packs its two day strings into a request DTO. No state is kept
 * between calls, so this class imposes no order on them; any sequencing of status, agreement, join
 * and purchase is up to callers.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.crack.CrackAgreementDto
import com.sysabex.data.network.dto.crack.CrackChangeDayDto
import com.sysabex.data.network.dto.crack.CrackChangeDayRequestDto
import com.sysabex.data.network.dto.crack.CrackDayDto
import com.sysabex.data.network.dto.crack.CrackJoinCampaignDto
import com.sysabex.data.network.dto.crack.CrackStatusDto
import com.sysabex.data.network.source.CrackDataSource

internal class CrackRemoteDataSource(private val service: GncService) : CrackDataSource {
    /**
     * The caller's fromCrackPage flag is sent as the service's showCrackStatusInfo argument.
     */
    override suspend fun getCrackStatus(fromCrackPage: Boolean): ApiState<BaseDto<CrackStatusDto>, BaseDto<CrackStatusDto>> {
        return service.getCrackStatus(showCrackStatusInfo = fromCrackPage)
    }

    override suspend fun getCrackAgreement(crackUniqueId: String): ApiState<BaseDto<CrackAgreementDto>, BaseDto<CrackAgreementDto>> {
        return service.getCrackAgreement(crackUniqueId = crackUniqueId)
    }

    override suspend fun getCrackDay(): ApiState<BaseDto<CrackDayDto>, BaseDto<CrackDayDto>> {
        return service.getCrackDay()
    }

    /**
     * Joining goes through the service's joinCampaign call, with the given crack status string
     * passed along.
     */
    override suspend fun getCrackJoinCampaign(crackStatus: String): ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>> {
        return service.joinCampaign(crackStatus = crackStatus)
    }

    override suspend fun buyCrackCampaign(crackUniqueId: String): ApiState<BaseDto<CrackJoinCampaignDto>, BaseDto<CrackJoinCampaignDto>> {
        return service.buyCrackCampaign(crackUniqueId = crackUniqueId)
    }

    override suspend fun crackChangeDay(
        firstCrackDay: String,
        secondCrackDay: String
    ): ApiState<BaseDto<CrackChangeDayDto>, BaseDto<CrackChangeDayDto>> {
        // Both day strings travel together in one CrackChangeDayRequestDto, with first and second
        // kept in their named slots.
        return service.crackChangeDay(
            crackChangeDayRequestDto = CrackChangeDayRequestDto(
                firstCrackDay = firstCrackDay,
                secondCrackDay = secondCrackDay
            )
        )
    }
}
