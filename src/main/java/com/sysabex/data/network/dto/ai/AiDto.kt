package com.sysabex.data.network.dto.ai

/**
 * Answer to a text-to-image or image-to-image request: the message shown while the picture is made.
 */
data class AiDto(
    val message: String? = null
)
