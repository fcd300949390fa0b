/*
 * Declares the AI calls that AiRepository forwards to and AiRemoteDataSource implements. Every
 * method suspends and returns an ApiState whose two type arguments are the same BaseDto-wrapped
 * response type. Implementations must return exactly these types, because callers above infer
 * their own return types from them.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.ai.AiCheckStatusDto
import com.sysabex.data.network.dto.ai.AiDto
import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import com.sysabex.data.network.dto.ai.AiRequestDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementListDto
import com.sysabex.data.network.dto.ai.agreement.AiAgreementStatusDto
import com.sysabex.data.network.dto.ai.image2image.CheckImageResponseDto
import com.sysabex.data.network.dto.ai.image2image.Text2ImgFilterResponseDto

interface AiDataSource {
    suspend fun aiCheckStatus(): ApiState<BaseDto<AiCheckStatusDto>, BaseDto<AiCheckStatusDto>>
    suspend fun aiTextToImage(aiRequestDto: AiRequestDto): ApiState<BaseDto<AiDto>, BaseDto<AiDto>>
    suspend fun checkAiAgreement(): ApiState<BaseDto<AiAgreementStatusDto>, BaseDto<AiAgreementStatusDto>>
    suspend fun getAiAgreements(agreementType: String): ApiState<BaseDto<AiAgreementListDto>, BaseDto<AiAgreementListDto>>
    suspend fun getAiCheckImage(aiType: String): ApiState<BaseDto<CheckImageResponseDto>, BaseDto<CheckImageResponseDto>>
    /**
     * Returns the same AiDto type as aiTextToImage, so the results of both generation calls can be
     * handled by one code path.
     */
    suspend fun getAiImage2Image(aiImage2ImageRequestDto: AiImage2ImageRequestDto): ApiState<BaseDto<AiDto>, BaseDto<AiDto>>
    suspend fun getAiPhotoGenerationStatus(): ApiState<BaseDto<Text2ImgFilterResponseDto>, BaseDto<Text2ImgFilterResponseDto>>
    /**
     * The payload type is Void, so nothing beyond the BaseDto wrapper is typed. The agreement list
     * is passed in bare, and the implementation wraps it into a request body.
     */
    suspend fun setAiAgreements(agreementList: List<String>): ApiState<BaseDto<Void>, BaseDto<Void>>

}
