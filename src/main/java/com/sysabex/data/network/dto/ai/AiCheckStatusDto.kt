/*
 * Status response whose image URL, message and chat flag may be absent.
 */
package com.sysabex.data.network.dto.ai

data class AiCheckStatusDto(
    val imageUrl: String? = null,
    val message: String? = null,
    val chatActive: Boolean? = null
)
