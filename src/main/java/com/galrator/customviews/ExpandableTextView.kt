/*
 * A TextView that shows HTML or styled text cut to its first ten lines, followed by a label
 * carrying ExpandSpan. toggle swaps to the full text, which ends with a label carrying
 * CollapseSpan. Text must go in through setTextInternal, because toggle reads originalText and
 * throws if it is null. Before the first layout no line count exists, so the full text is shown
 * and TextSetOnLayoutListener is left to redo the work.
 */
package com.galrator.customviews

import androidx.core.text.HtmlCompat
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.eltetra.R

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * toggle expands while this is true and then flips it, so the first toggle after
     * setTextInternal shows the full text.
     */
    var isExpanded = true
    var originalText: CharSequence? = null
    companion object {
        /**
         * Static entry point, so Java or XML bindings can trigger toggle without access to the
         * private member.
         */
        @JvmStatic
        fun toggle(str: ExpandableTextView) = str.toggle()
    }

    fun setTextInternal(text: CharSequence?) {
        this.originalText = text
        // SPANNABLE lets the spans added in collapsedText stay attached to the displayed text.
        setText(collapsedText(text), BufferType.SPANNABLE)
    }

    fun collapsedText(text: CharSequence?) : CharSequence {
        if (text == null) return ""
        // Spanned input is used as is. Other text goes through HtmlCompat on API N+ and through
        // Html.fromHtml below that.
        val spanned = when (text) {
            is Spanned -> text
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            else
                Html.fromHtml(text.toString())
        }
        // Before the first layout there are no line counts, so the full text is returned and
        // TextSetOnLayoutListener is registered with it.
        if (layout == null) {
            // layout not ready yet
            viewTreeObserver.addOnGlobalLayoutListener(TextSetOnLayoutListener(this, spanned))
            return spanned
        }
        val layout = layout
        // Ten lines or fewer are returned unchanged. Otherwise the text is cut at the visible end
        // of line index 9, the tenth line.
        return if (layout.lineCount <= 10) spanned else {
            val endIndex = layout.getLineVisibleEnd(9).coerceAtMost(spanned.length)
            SpannableStringBuilder(spanned, 0, endIndex.coerceAtLeast(0)).apply {
                // If the cut does not end on a newline, the label is appended. Otherwise it is
                // inserted before that newline so it stays on the tenth line.
                if (endIndex > 0 && spanned[endIndex - 1] != '\n')
                    append("… Daha Fazla")
                else if (endIndex > 0)
                    insert(endIndex - 1, "… Daha Fazla")

                val ellipsisSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_400))
                // This colors the single character at endIndex, which in the append case is the
                // label's leading ellipsis.
                setSpan(ellipsisSpan, endIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // 12 is the label's length: the ellipsis, a space, four letters, a space and five
                // letters.
                val expandStart = (length-12).coerceAtLeast(0)
                if (expandStart < length) {
                    // ExpandSpan covers endIndex+1 up to endIndex+12, the label after its
                    // ellipsis. LinkMovementMethod is needed so taps reach that span, and the
                    // transparent highlight hides the tap tint.
                    val ssb = SpannableString(this)
                    ssb.setSpan(
                        ExpandSpan(this@ExpandableTextView),
                        endIndex+1,
                        endIndex+12,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    movementMethod = LinkMovementMethod.getInstance()
                    setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent))
                    return ssb
                }
            }
        }
    }

    private fun toggle() { // toggle
        setText(
            if (isExpanded) originalText!!.reshapeTextExpanded() else collapsedText(originalText)
        )
        isExpanded = !isExpanded
    }

    /**
     * Trailing spaces and newlines are trimmed first, so the collapse label sits right after the
     * last word. CollapseSpan covers only the appended label.
     */
    private fun CharSequence.reshapeTextExpanded() : CharSequence{
        return SpannableStringBuilder(this).apply {
            // Remove trailing blank lines or spaces
            while (length > 0 && (last() == ' ' || last() == '\n'))
                delete(length-1, length)
            val newStart = length
            append(" Daha Az")
            setSpan(CollapseSpan(this@ExpandableTextView), newStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

}
