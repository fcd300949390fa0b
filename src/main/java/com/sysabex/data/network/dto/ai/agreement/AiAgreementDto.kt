/*
 * Holds one agreement's title and content, both nullable and defaulting to null.
 */
package com.sysabex.data.network.dto.ai.agreement

data class AiAgreementDto(
    val title: String? = null,
    val content: String? = null
)
