/*
 * Always returns Pro; the map's contents are never read.
 */
package com.meltemex.gnc2.deeplink

internal object ProParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.Pro
}
