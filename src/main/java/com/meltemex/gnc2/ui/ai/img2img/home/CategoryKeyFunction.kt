/*
 * Turns a key function over categories into one over indexes, returning the key of items[index].
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.image2image.FilterCategoryDto

class CategoryKeyFunction(
    private val key: (FilterCategoryDto) -> Any,
    private val items: List<FilterCategoryDto>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
