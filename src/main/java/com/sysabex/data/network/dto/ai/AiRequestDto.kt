/*
 * Request body carrying a single optional prompt, which defaults to null.
 */
package com.sysabex.data.network.dto.ai

data class AiRequestDto(val prompt: String? = null)
