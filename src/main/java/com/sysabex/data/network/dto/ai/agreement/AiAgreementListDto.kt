/*
 * Wraps a nullable list of AiAgreementDto entries, which defaults to null.
 */
package com.sysabex.data.network.dto.ai.agreement

data class AiAgreementListDto(
    val agreements: List<AiAgreementDto>? = null
)
