/*
 * Wraps a deeplink Uri as its query parameters or, when it has none, as the whole URL string;
 * toMap turns either form into one key-value map.
 */
package com.meltemex.gnc2.deeplink

import android.net.Uri

sealed interface DeeplinkParams {
    data class FullUrl(val url: String) : DeeplinkParams
    data class QueryParams(val params: Map<String, String?>) : DeeplinkParams

    fun toMap(): Map<String, String?> = when (this) {
        is QueryParams -> params
        is FullUrl -> mapOf("fullUrl" to url)
    }

    companion object {
        fun parse(uri: Uri): DeeplinkParams {
            // A repeated parameter name keeps only its first value, because getQueryParameter
            // returns the first match.
            val params = uri.queryParameterNames
                .takeIf { it.isNotEmpty() }
                ?.associateWith { uri.getQueryParameter(it) }
            return if (params != null) {
                QueryParams(params)
            } else {
                FullUrl(uri.toString())
            }
        }
    }
}
