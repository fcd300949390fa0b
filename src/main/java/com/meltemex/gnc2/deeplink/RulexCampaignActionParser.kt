/*
 * Builds RulexCampaignAction from offerId; a missing key and a null value both give null.
 */
package com.meltemex.gnc2.deeplink

internal object RulexCampaignActionParser : (Map<String, String?>) -> Deeplink? {
    override fun invoke(map: Map<String, String?>): Deeplink? {
        val offerId = map["offerId"] ?: return null
        return Deeplink.RulexCampaignAction(offerId = offerId)
    }
}
