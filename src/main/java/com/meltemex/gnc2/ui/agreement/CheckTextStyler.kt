/*
 * Styles a TextView for the agreement check text: it renders checkText as compact HTML, sets a 12
 * sp size and a colour chosen by dark mode, and makes links clickable.
 */
package com.meltemex.gnc2.ui.agreement

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.text.HtmlCompat
import com.meltemex.gnc2.extensions.isDarkMode
import com.meltemex.gnc2.ui.theme.textColorDark
import com.meltemex.gnc2.ui.theme.textColorLight

private class CheckTextStyler(private val checkText: String?, private val fragment: AgreementFragment) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        it.text = HtmlCompat.fromHtml(checkText.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        it.textSize = 12f
        it.setTextColor(if (isDarkMode(fragment.requireContext())) textColorDark.toArgb() else textColorLight.toArgb())
        // LinkMovementMethod lets the HTML anchors respond to taps.
        it.movementMethod = LinkMovementMethod.getInstance()
    }
}
