/*
 * Describes a filter category with a sequence value and its nullable filter list; @JvmField
 * exposes the Int isHighlighted as a plain field with no getter.
 */
package com.sysabex.data.network.dto.ai.image2image

data class FilterCategoryDto(
    val id: Int? = null,
    val categoryName: String? = null,
    val sequence: Int? = null,
    @JvmField
    val isHighlighted: Int? = null,
    val filters: List<FilterItemDto>? = emptyList()
)
