/*
 * Holds one filter entry; every field defaults to null, and the highlight flag is an Int rather
 * than a Boolean.
 */
package com.sysabex.data.network.dto.ai.image2image

import kotlin.jvm.JvmField

data class FilterItemDto(
    val id: Int? = null,
    val categoryId: Int? = null,
    val name: String? = null,
    @JvmField
    val isHighlighted: Int? = null
)
