/*
 * Builds a WebView deeplink from the link entry; without a non-null link it returns null.
 */
package com.meltemex.gnc2.deeplink

internal object WebViewParser : (Map<String, String?>) -> Deeplink? {
    override fun invoke(map: Map<String, String?>): Deeplink? {
        val link = map["link"] ?: return null
        return Deeplink.WebView(link = link)
    }
}
