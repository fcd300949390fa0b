/*
 * Shows each agreement as a checkbox row. The row's label joins the agreement's content parts,
 * removes every URL match and bold tag, and turns empty-href anchors into clickable spans. The
 * ViewHolder sets the box from isAllPartsAccepted. Tapping an unchecked box triggers the label's
 * last link span instead of checking it. Link taps and check changes leave through the three
 * constructor lambdas. extractUrls runs on the unstripped text and supplies the URL list handed to
 * every span.
 */
package com.galrator.ui.login

import com.galrator.extensions.nullToEmpty

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galrator.extensions.ClickableItemSpan
import com.galrator.helper.SpanKey
import com.galrator.remote.model.AgreementContentPartApiResponseModel
import com.galrator.remote.model.AgreementResponseModel
import com.eltetra.R
import com.eltetra.databinding.CheckBoxLayoutBinding
import kotlin.text.Regex
import kotlin.text.RegexOption

internal class LoginStepContractAdapter(
    val clickListener: (urls: List<AgreementContentPartApiResponseModel>?, url: String) -> Unit,
    val checkListener: (contentPart: AgreementContentPartApiResponseModel?) -> Unit,
    val uncheckListener: (contentPart: AgreementResponseModel) -> Unit
) : ListAdapter<AgreementResponseModel, LoginStepContractAdapter.ViewHolder>(
    diffCallback
) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<AgreementResponseModel>() {
            // Items match only when they are the same instance, while contents are compared only
            // by the first part's content; changes in later parts are not seen.
            override fun areItemsTheSame(oldItem: AgreementResponseModel, newItem: AgreementResponseModel) = oldItem === newItem
            override fun areContentsTheSame(
                oldItem: AgreementResponseModel,
                newItem: AgreementResponseModel
            ) = oldItem.contentParts?.getOrNull(0)?.content == newItem.contentParts?.getOrNull(0)?.content
        }
    }
    /**
     * Returns true when contentParts is null or empty. It returns false at the first part whose
     * isChecked is false or null.
     */
    private fun isAllPartsAccepted(item: AgreementResponseModel): Boolean {
        item.contentParts?.let { pList ->
            for (p in pList) {
                if (p.isChecked != true) return false
            }

            return true
        }
        return true
    }

    /**
     * An anchor whose href holds only a matched URL becomes an empty-href anchor once the URL is
     * removed, and is then rewritten to an l tag.
     */
    private fun replaceLinkTagsRemoveUrls(textToChange: String?): String {
        var part = textToChange.nullToEmpty()
        var request = textToChange.nullToEmpty()
        val urls = extractUrls(request)
        for (u in urls) {
            part = part.replace(u, "")
        }
        // Only anchors with exactly an empty href are converted; anchors with other attributes or
        // spacing stay in the text as written.
        val withLinkTags = part.replace("<a href=\"\">", "<l>").replace("</a>", "</l>").nullToEmpty()

        return withLinkTags.replace("<b>", "").replace("</b>", "").nullToEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        CheckBoxLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(currentList[position])

    inner class ViewHolder(private val binding: CheckBoxLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AgreementResponseModel) {
            binding.checkBox.apply {
                setToggleEnabled(false)

                setOnClickListener {
                    // An unchecked box is never checked here directly. The tap is passed to the
                    // last ClickableSpan in the label, so checking depends on that span's click
                    // handling.
                    if (isChecked) {
                        isChecked = false
                    } else {
                        val spans = binding.checkBoxLabel.text as? Spannable
                        val arrays = spans?.getSpans(0, binding.checkBoxLabel.text.length, ClickableSpan::class.java)
                        arrays?.lastOrNull()?.onClick(binding.checkBoxLabel)
                    }
                }

                // The listener is attached before the state assignment below, so setting the
                // initial state fires checkListener or uncheckListener whenever the box's state
                // changes during binding.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // Only the last content part is reported on check, while an uncheck
                        // reports the whole agreement.
                        checkListener(item.contentParts?.lastOrNull())
                    } else {
                        uncheckListener(item)
                    }
                }

                this.isChecked = isAllPartsAccepted(item)
            }

            binding.checkBoxLabel.apply {
                visibility = View.VISIBLE
                setLinkTextColor(ContextCompat.getColor(context, R.color.secondary_3))
                // Null when contentParts is null. The URLs are taken from this original text
                // because newText no longer contains them.
                val text = item.contentParts?.map { it.content }?.joinToString(" ")
                val newText = replaceLinkTagsRemoveUrls(text)
                val urls = extractUrls(text.nullToEmpty())
                var segments: List<SpanKey> = emptyList()

                if (newText.contains("<l>")) {
                    // Splitting on both tags gives alternating plain and linked pieces; empty
                    // pieces, such as before a leading tag, are dropped.
                    val splitList = newText.split("<l>", "</l>")

                    segments = splitList.filter {
                        it.isNotEmpty()
                    }.map { SpanKey(it) }

                    var index = 0

                    val startList = mutableListOf<Int>()

                    // The search resumes past each tag: three characters for the opening tag, four
                    // for the closing tag below.
                    while (newText.indexOf("<l>", index) > -1) {
                        val tagIndex = newText.indexOf("<l>", index)
                        startList.add(tagIndex)
                        index = tagIndex + 3
                    }

                    index = 0
                    val endList = mutableListOf<Int>()

                    while (newText.indexOf("</l>", index) > -1) {
                        val tagIndex = newText.indexOf("</l>", index)
                        endList.add(tagIndex)
                        index = tagIndex + 4
                    }

                    // With non-nested tags, the sorted positions alternate open, close. For
                    // "a<l>b</l>" the open is at 1 and the close at 5, giving range (1, 5).
                    startList.addAll(endList)
                    startList.sort()

                    // Sorted tag positions pair up into (start, end) ranges of the link parts
                    val rangeList = mutableListOf<Pair<Int, Int>>()

                    for (i in (0 until startList.size).step(2)) {
                        rangeList.add(Pair(startList[i], startList[i + 1]))
                    }

                    var searchFrom = 0
                    for (segment in segments) {
                        // This is the next occurrence of the segment text after the previous segment.
                        val segmentStart = newText.indexOf(segment.text, searchFrom)
                        // Advancing searchFrom makes a repeated piece of text match its next
                        // occurrence rather than the first one again.
                        if (segmentStart > -1) searchFrom = segmentStart + segment.text.length

                        rangeList.forEachIndexed { index, pair ->
                            if (segmentStart <= pair.second && pair.first <= segmentStart) {
                                segment.linked = true
                                segment.index = index
                            }
                        }
                    }
                }

                // The full list of linked segments is shared by every span built below.
                val linkedSegments = arrayListOf<SpanKey>()
                val builder = SpannableStringBuilder()

                for (seg in segments) {
                    if (seg.linked) {
                        linkedSegments.add(seg)
                    }
                }

                for (seg in segments) {
                    val text2 = if (TextUtils.isEmpty(seg.text)) "" else seg.text
                    // Tags are not appended, so span offsets refer to the builder's tag-free text,
                    // not to newText.
                    val start = builder.length
                    builder.append(text2)
                    if (seg.linked) {
                        val end = start + text2.length

                        builder.setSpan(
                            ClickableItemSpan(linkedSegments, urls, { url, plainText ->
                                if (binding.checkBox.isChecked) {
                                    binding.checkBox.isChecked = false
                                } else {
                                    clickListener(item.contentParts, url.toString())
                                }
                            }, seg, text2),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                movementMethod = LinkMovementMethod.getInstance()

                // Without any l tags the segment list is empty, so the stripped plain text is
                // shown with no links.
                this.text = if (segments.isNotEmpty()) {
                    builder
                } else {
                    newText
                }
            }
        }
    }

    private fun extractUrls(text: String): List<String> {
        // A match ends at whitespace, an angle bracket, a quote, an apostrophe or a closing
        // parenthesis, and the scheme is matched in any case.
        val regex = Regex("https?://[^\\s<>\"')]+", RegexOption.IGNORE_CASE)
        return regex.findAll(text).map { it.value }.toList()
    }
}
