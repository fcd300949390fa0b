/*
 * Draws a tappable checkbox beside agreement text parsed from HTML in a TextView, with link spans
 * shown in the style's link colour. The caller owns the checked state: a tap only reports the
 * negated value through the callback, and the box changes only when the caller passes the new
 * value back.
 */
package com.meltemex.gnc2.components

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.meltemex.gnc2.ui.theme.spacing
import model.AgreementStyle

@Composable
fun HtmlAgreementCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    config: AgreementStyle,
    onLinkClick: ((String) -> Unit)? = null
) {
    // The colour pair is cached and recomputed only when isChecked or config changes.
    val (backgroundColor, iconTint) = remember(isChecked, config) {
        if (isChecked) config.checkedBackground to config.checkedIconTint else config.uncheckedBackground to Color.White
    }

    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Card {
            // Only this box is the tap target, so taps on the text reach its links rather than
            // toggling the checkbox.
            Box(
                modifier = Modifier
                    .size(MaterialTheme.spacing.medium)
                    .background(backgroundColor)
                    .clickable { onCheckedChange(!isChecked) },
                contentAlignment = Alignment.Center
            ) {
                if (isChecked) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null, tint = iconTint)
                }
            }
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        // The factory creates the TextView once. The update block runs again on recomposition,
        // re-parsing the HTML and re-applying styles, so changes to config or onLinkClick take
        // effect.
        AndroidView(
            modifier = Modifier
                .weight(1f)
                .padding(top = MaterialTheme.spacing.extraSmall, end = MaterialTheme.spacing.medium),
            factory = { context -> TextView(context) },
            update = { textView ->
                val spanned = HtmlCompat.fromHtml(config.html, HtmlCompat.FROM_HTML_MODE_COMPACT)
                if (onLinkClick == null) {
                    // Without a handler, the original URL spans stay, so a tap opens the link
                    // through URLSpan's own click handling.
                    textView.text = spanned
                    textView.setTextSize(config.textSize)
                    // Body text and links both take linkColor.
                    textView.setTextColor(config.linkColor.toArgb())
                    textView.setLinkTextColor(config.linkColor.toArgb())
                    // Without a movement method the TextView does not pass taps to its clickable
                    // spans.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // Replace URL spans so that link clicks are routed to onLinkClick
                    val spannable = SpannableString(spanned)
                    // This collects every URL span across the whole text. For example, "<a
                    // href='x'>Terms</a>" yields one span over offsets 0 to 5 with url "x".
                    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                    for (span in urlSpans) {
                        val start = spannable.getSpanStart(span)
                        val end = spannable.getSpanEnd(span)
                        val url = span.url
                        // The old span is removed first so that only the new span handles the tap
                        // on that range.
                        spannable.removeSpan(span)
                        // The replacement covers exactly the same range and carries the original
                        // url.
                        spannable.setSpan(LinkClickSpan(onLinkClick, url, config), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // setLinkTextColor is not called here because LinkClickSpan paints its own
                    // colour and underline.
                    textView.text = spannable
                    textView.setTextSize(config.textSize)
                    textView.setTextColor(config.linkColor.toArgb())
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        )
    }
}

/** The same checkbox under the argument names the AI onboarding screen uses, with a link handler. */
@Composable
@JvmName("HtmlAgreementCheckboxWithLinks")
fun HtmlAgreementCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onValueChanged: (Boolean) -> Unit,
    agreementHTMLData: AgreementStyle,
    onLinkClick: (String) -> Unit
) {
    // Renames the arguments only; the checkbox behaves the same.
    HtmlAgreementCheckbox(modifier = modifier, isChecked = checked, onCheckedChange = onValueChanged, config = agreementHTMLData, onLinkClick = onLinkClick)
}
