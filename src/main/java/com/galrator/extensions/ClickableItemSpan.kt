/*
 * A ClickableSpan that, when tapped, hands the label standing at its key's position in keys,
 * together with its tag, to the callback, and draws the link without an underline.
 */
package com.galrator.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galrator.helper.SpanKey

class ClickableItemSpan(
    val keys: ArrayList<SpanKey>,
    val labels: List<Any>,
    val callback: ((Any, String) -> Unit)?,
    val key: SpanKey,
    val tag: String
) :
    ClickableSpan() {
    override fun onClick(view: View) {
        // Labels line up with keys by index, so the label returned is the one at the key's
        // position in keys.
        if (keys.size <= labels.size) callback?.invoke(labels[keys.indexOf(key)], tag)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the colour set by the base class and removes only the underline.
        ds.isUnderlineText = false
    }
}
