package com.meltemex.gnc2.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Html.TagHandler for HTML list tags: each opening li starts a new tab-indented bullet line, and
 * each closing ul adds a trailing line break.
 */
class TTagHandler : Html.TagHandler {
    override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
        if (tag == "ul" && !opening && output != null)
            output.append("\n")
        if (tag == "li" && opening && output != null)
            output.append("\n\t\u2022")
    }
}
