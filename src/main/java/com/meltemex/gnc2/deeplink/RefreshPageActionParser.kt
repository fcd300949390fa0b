/*
 * Ignores its input and always returns RefreshPageAction, even for an empty map.
 */
package com.meltemex.gnc2.deeplink

internal object RefreshPageActionParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.RefreshPageAction
}
