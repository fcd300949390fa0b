package com.meltemex.gnc2.extensions

import android.util.Base64
import kotlin.text.Charsets
import kotlin.text.Regex

fun String.decodeCConstants(): String {
    val data = Base64.decode(this, Base64.DEFAULT)
    return String(data, Charsets.UTF_8)
}

fun String.removeUrlProtocol(): String =
    this.replace(Regex("https?://"), "")

/** The term as it is written in this text (case ignored), or null when the text does not hold it. */
fun String.findTermText(term: String?): String? {
    if (term.isNullOrEmpty()) return null
    val start = indexOf(term, ignoreCase = true)
    return if (start < 0) null else substring(start, start + term.length)
}

/** Start and end offsets of the first occurrence of term in this text, or null when it is absent. */
fun String.findTermRange(term: String): Pair<Int, Int>? {
    if (term.isEmpty()) return null
    val start = indexOf(term)
    return if (start < 0) null else start to start + term.length
}
