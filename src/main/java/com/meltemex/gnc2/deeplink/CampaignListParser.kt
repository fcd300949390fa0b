/*
 * Always returns CampaignList; the map's entries are never read, so an empty map works too.
 */
package com.meltemex.gnc2.deeplink

internal object CampaignListParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink = Deeplink.CampaignList
}
