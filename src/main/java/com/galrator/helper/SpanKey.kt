package com.galrator.helper

/**
 * One piece of an agreement label. linked marks a piece inside "<l>…</l>", and index is the
 * ordinal of that link, which picks its URL.
 */
class SpanKey(val text: String) {
    var linked = false
    var index = 0
}
