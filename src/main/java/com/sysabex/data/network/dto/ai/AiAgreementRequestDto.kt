/*
 * Network request body carrying the agreement types as a list of strings.
 */
package com.sysabex.data.network.dto.ai

data class AiAgreementRequestDto(
    val agreementTypes: List<String>
)
