/*
 * A clickable text span that passes its stored url to a callback instead of opening it. It draws
 * the linked text in the style's link colour, underlined.
 */
package com.meltemex.gnc2.components

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.ui.graphics.toArgb
import model.AgreementStyle

class LinkClickSpan(
    private val onLinkClick: (String) -> Unit,
    private val url: String,
    private val config: AgreementStyle
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onLinkClick(url)
    }
    /**
     * This runs after the default link styling, so its colour and underline take precedence.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = config.linkColor.toArgb()
        ds.isUnderlineText = true
    }
}
