/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

object ItemNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
