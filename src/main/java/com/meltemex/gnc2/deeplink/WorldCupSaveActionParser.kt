/*
 * Returns WorldCupSaveAction regardless of input; the map is never read.
 */
package com.meltemex.gnc2.deeplink

internal object WorldCupSaveActionParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.WorldCupSaveAction
}
