/*
 * Holds an image-check reply; statusEnum maps the raw status string through
 * ImageProcessingStatus.fromString again on every read.
 */
package com.sysabex.data.network.dto.ai.image2image

data class CheckImageResponseDto(
    val imageUrl: String? = null,
    val message: String? = null,
    val status: String? = null
) {
    val statusEnum: ImageProcessingStatus?
        get() = ImageProcessingStatus.fromString(status)
}
