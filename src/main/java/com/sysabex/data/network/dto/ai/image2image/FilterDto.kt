/*
 * Holds a Boolean generalLimit, an Int userLimit, and a button's name and deeplink, all nullable.
 */
package com.sysabex.data.network.dto.ai.image2image

data class FilterDto(
    val generalLimit: Boolean? = null,
    val userLimit: Int? = null,
    val buttonDeeplink: String? = null,
    val buttonName: String? = null
)
