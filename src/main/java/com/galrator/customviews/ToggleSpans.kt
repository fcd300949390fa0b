package com.galrator.customviews

import android.text.style.ClickableSpan
import android.view.View

/** The "Daha Fazla" link of a collapsed ExpandableTextView: shows the whole text. */
class ExpandSpan(private val textView: ExpandableTextView) : ClickableSpan() {
    override fun onClick(widget: View) = ExpandableTextView.toggle(textView)
}

/** The "Daha Az" link of an expanded ExpandableTextView: collapses it again. */
class CollapseSpan(private val textView: ExpandableTextView) : ClickableSpan() {
    override fun onClick(widget: View) = ExpandableTextView.toggle(textView)
}
