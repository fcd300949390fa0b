package com.meltemex.gnc2.extensions

import android.util.Log
import androidx.compose.ui.graphics.Color
import java.net.URI
import java.net.URLDecoder
import java.util.Locale

/**
 * Blank or unparsable strings log an error and fall back to #FFEB3B.
 */
fun String.parseColorOrDefault(): Color {
    return try {
        Color(android.graphics.Color.parseColor(this.trim()))
    } catch (e: Exception) {
        Log.e("ColorParser", "Error parsing color: $this", e)
        Color(android.graphics.Color.parseColor("#FFEB3B"))
    }
}

fun extractHost(url: String?): String? {
    if (url.isNullOrEmpty()) {
        return null
    }
    return try {
        // Decoding first lets percent-encoded schemes be recognised. Malformed input throws and
        // yields null.
        var decodedUrl = URLDecoder.decode(url.trim(), "UTF-8")

        // Add https:// scheme if missing; other schemes are rejected
        if (!decodedUrl.startsWith("http://") && !decodedUrl.startsWith("https://")) {
            if (decodedUrl.contains("://")) {
                // If it has some other scheme like ftp, mailto, etc.
                return null
            }
            // Prepend default scheme for cases like "m.youtube.com"
            decodedUrl = "https://$decodedUrl"
        }

        // Null when the URI has no host. For example, "m.youtube.com" gives "m.youtube.com".
        URI(decodedUrl).host?.lowercase(Locale.ROOT)
    } catch (e: Exception) {
        null
    }
}

/**
 * Null or empty gives "". For example, "5 gün" gives "5 gün kaldı".
 */
fun String?.appendRemaining(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        "$this kaldı".trim()
    }
}
