/*
 * Holds nullable limit values plus the name and deeplink of a button.
 */
package com.sysabex.data.network.dto.ai.image2image

data class Text2ImgDto(
    val generalLimit: Boolean? = null,
    val userLimit: Int? = null,
    val buttonDeeplink: String? = null,
    val buttonName: String? = null
)
