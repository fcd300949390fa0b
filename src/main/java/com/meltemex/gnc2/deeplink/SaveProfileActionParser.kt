/*
 * Returns SaveProfileAction for every input; no map entry is read.
 */
package com.meltemex.gnc2.deeplink

internal object SaveProfileActionParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.SaveProfileAction
}
