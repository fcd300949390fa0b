/*
 * Does a substring search that ignores case and spaces and lets Turkish letters match their plain
 * Latin counterparts. charsMatch defines a symmetric list of letter pairs. containsIgnoreTurkish
 * uppercases both strings in the default locale, strips spaces and tries the query at each start
 * position using charsMatch.
 */
package com.meltemex.gnc2.extensions

import java.util.Locale

object TurkishCharMatcher {
    fun charsMatch(c1: Char, c2: Char): Boolean {
        // Türkçe karakter eşitlik kontrolü
        if (c1 == c2) return true
        if (c1 == 'i' && c2 == 'ı') return true
        if (c1 == 'I' && c2 == 'İ') return true
        if (c1 == 'u' && c2 == 'ü') return true
        if (c1 == 'U' && c2 == 'Ü') return true
        if (c1 == 'o' && c2 == 'ö') return true
        if (c1 == 'O' && c2 == 'Ö') return true
        if (c1 == 's' && c2 == 'ş') return true
        if (c1 == 'S' && c2 == 'Ş') return true
        if (c1 == 'c' && c2 == 'ç') return true
        if (c1 == 'C' && c2 == 'Ç') return true
        if (c1 == 'g' && c2 == 'ğ') return true
        if (c1 == 'G' && c2 == 'Ğ') return true

        // Mirrors the pairs above so the result does not depend on argument order.
        if (c2 == 'i' && c1 == 'ı') return true
        if (c2 == 'I' && c1 == 'İ') return true
        if (c2 == 'u' && c1 == 'ü') return true
        if (c2 == 'U' && c1 == 'Ü') return true
        if (c2 == 'o' && c1 == 'ö') return true
        if (c2 == 'O' && c1 == 'Ö') return true
        if (c2 == 's' && c1 == 'ş') return true
        if (c2 == 'S' && c1 == 'Ş') return true
        if (c2 == 'c' && c1 == 'ç') return true
        if (c2 == 'C' && c1 == 'Ç') return true
        if (c2 == 'g' && c1 == 'ğ') return true
        if (c2 == 'G' && c1 == 'Ğ') return true

        return false
    }

    fun containsIgnoreTurkish(text: String?, query: CharSequence?): Boolean {
        // text ve query'yi büyük harfe çevir ve boşlukları kaldır
        val safeText = text.orEmpty()
        val safeQuery = query ?: ""

        // In a Turkish locale 'i' uppercases to 'İ' and 'ı' to 'I', and the I–İ pair still lets
        // them match. Only ASCII spaces are removed.
        val uText = safeText.uppercase(Locale.getDefault()).replace(" ", "")
        val uQuery = safeQuery.toString().uppercase(Locale.getDefault()).replace(" ", "")

        val n = uText.length
        val m = uQuery.length

        // Empty text matches only an empty query, and an empty query matches any other text.
        if (n == 0) return m == 0
        if (m == 0) return true

        val qFirst = uQuery[0]
        // This is the last start index where the whole query still fits; for example, n=5 and m=2
        // give 3. If the query is longer than the text, the value is negative and the result is
        // false.
        val lastTextIndex = n - m

        var i = 0
        while (i <= lastTextIndex) {
            // İlk karakteri eşle
            if (!charsMatch(uText[i], qFirst)) {
                // İlk karakter eşleşmezse, bir sonraki adımı döngü ilerletsin
                i++
                continue
            }

            // İlk karakter eşleşti, şimdi geri kalanını kontrol et
            var match = true
            var textIdx = i + 1
            var queryIdx = 1
            val endTextIdx = i + m

            while (textIdx < endTextIdx) {
                if (!charsMatch(uText[textIdx], uQuery[queryIdx])) {
                    match = false
                    break
                }
                textIdx++
                queryIdx++
            }

            if (match) return true
            i++
        }
        return false
    }
}
