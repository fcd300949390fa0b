/*
 * Always yields NavigateUpAction, whatever the map holds, including an empty map.
 */
package com.meltemex.gnc2.deeplink

internal object NavigateUpActionParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.NavigateUpAction
}
