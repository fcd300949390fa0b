/*
 * Turns a content-type function over filter items into one over indexes, using items[index].
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.sysabex.data.network.dto.ai.image2image.FilterItemDto

class ItemContentTypeFunction(
    private val contentType: (FilterItemDto) -> Any?,
    private val items: List<FilterItemDto>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
