/*
 * Requires non-null campaignId and urlPostfix and returns null if either is absent; otherwise it
 * builds a PromoCodeAction from both values.
 */
package com.meltemex.gnc2.deeplink

internal object PromoCodeFallbackParser : (Map<String, String?>) -> Deeplink? {
    override fun invoke(map: Map<String, String?>): Deeplink? {
        val campaignId = map["campaignId"] ?: return null
        val urlPostfix = map["urlPostfix"] ?: return null
        return Deeplink.PromoCodeAction(campaignId = campaignId, urlPostfix = urlPostfix)
    }
}
