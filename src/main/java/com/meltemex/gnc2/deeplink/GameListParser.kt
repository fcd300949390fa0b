/*
 * Builds a GameList deeplink; segmentType is passed through unchanged and stays null when the key
 * is absent.
 */
package com.meltemex.gnc2.deeplink

internal object GameListParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink {
        return Deeplink.GameList(segmentType = map["segmentType"])
    }
}
