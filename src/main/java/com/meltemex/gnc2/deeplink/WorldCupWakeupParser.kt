/*
 * Maps every input, empty or not, to WorldCupWakeup without reading any entries.
 */
package com.meltemex.gnc2.deeplink

internal object WorldCupWakeupParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.WorldCupWakeup
}
