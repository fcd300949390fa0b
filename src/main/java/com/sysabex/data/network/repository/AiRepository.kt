/*
 * Exposes the network layer's AI operations by passing every call, with its arguments unchanged,
 * to the AiDataSource given at construction. Each return type is inferred from that source, so it
 * is the ApiState declared in AiDataSource.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.dto.ai.AiImage2ImageRequestDto
import com.sysabex.data.network.dto.ai.AiRequestDto
import com.sysabex.data.network.source.AiDataSource

class AiRepository(
    private val remote: AiDataSource
) {
    suspend fun aiCheckStatus() =
        remote.aiCheckStatus()

    suspend fun aiTextToImage(aiRequestDto: AiRequestDto) =
        remote.aiTextToImage(aiRequestDto)

    suspend fun checkAiAgreement() =
        remote.checkAiAgreement()

    suspend fun getAiAgreements(agreementType: String) =
        remote.getAiAgreements(agreementType = agreementType)

    suspend fun getAiCheckImage(aiType: String) =
        remote.getAiCheckImage(aiType = aiType)

    suspend fun getAiImage2Image(aiImage2ImageRequestDto: AiImage2ImageRequestDto) =
        remote.getAiImage2Image(aiImage2ImageRequestDto)

    suspend fun getAiPhotoGenerationStatus() =
        remote.getAiPhotoGenerationStatus()

    /**
     * This is the only method whose name differs from the one it calls: it goes to setAiAgreements
     * on the source.
     */
    suspend fun setAgreements(agreementList: List<String>) =
        remote.setAiAgreements(agreementList)

}
