/*
 * Image-to-image request body; gender, initial image and template id default to null.
 */
package com.sysabex.data.network.dto.ai

data class AiImage2ImageRequestDto(
    val gender: Int? = null,
    val initImage: String? = null,
    val templateId: Int? = null,
)
