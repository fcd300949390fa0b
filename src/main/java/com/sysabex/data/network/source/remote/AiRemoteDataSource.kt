/*
 * Implements AiDataSource on top of GncService, mapping each method to a single service call. Each
 * method returns the service's result as it is, so the types GncService returns must match those
 * declared in the interface.
 */
package com.sysabex.data.network.source.remote

import com.sysabex.data.network.GncService
import com.sysabex.data.network.dto.ai.AiAgreementRequestDto
import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import com.sysabex.data.network.dto.ai.AiRequestDto
import com.sysabex.data.network.source.AiDataSource

class AiRemoteDataSource(private val service: GncService) : AiDataSource {
    override suspend fun aiCheckStatus() =
        service.aiCheckStatus()

    override suspend fun aiTextToImage(aiRequestDto: AiRequestDto) =
        service.aiTextToImage(aiRequestDto)

    override suspend fun checkAiAgreement() = service.checkAiAgreement()

    /**
     * This maps to the service's getAgreements, whose name has no Ai prefix.
     */
    override suspend fun getAiAgreements(agreementType: String) =
        service.getAgreements(agreementType = agreementType)

    override suspend fun getAiCheckImage(aiType: String) =
        service.getAiCheckImage(aiType = aiType)

    override suspend fun getAiImage2Image(aiImage2ImageRequestDto: AiImage2ImageRequestDto) =
        service.getAiImage2Image(aiImage2ImageRequestDto)

    override suspend fun getAiPhotoGenerationStatus() =
        service.getAiPhotoGenerationStatus()

    /**
     * This is the only method that builds a request body: it wraps the list in
     * AiAgreementRequestDto before calling setAgreements.
     */
    override suspend fun setAiAgreements(agreementList: List<String>) =
        service.setAgreements(AiAgreementRequestDto(agreementList))
}
