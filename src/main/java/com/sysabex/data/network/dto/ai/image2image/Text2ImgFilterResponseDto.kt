/*
 * Groups the text2img settings, one filter and its categories; the category list defaults to empty
 * but can still be null.
 */
package com.sysabex.data.network.dto.ai.image2image

data class Text2ImgFilterResponseDto(
    val text2img: Text2ImgDto? = null,
    val filter: FilterDto? = null,
    val filterCategories: List<FilterCategoryDto>? = emptyList()
)
