/*
 * Turns a content-type function over categories into one over indexes, applying it to
 * items[index].
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.image2image.FilterCategoryDto

class CategoryContentTypeFunction(
    private val contentType: (FilterCategoryDto) -> Any?,
    private val items: List<FilterCategoryDto>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
