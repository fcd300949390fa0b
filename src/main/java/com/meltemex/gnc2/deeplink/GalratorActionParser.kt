/*
 * Yields GalratorOfferAction when offerId is non-null, with link passed through and null if
 * absent; otherwise it falls back to the plain GalratorAction.
 */
package com.meltemex.gnc2.deeplink

internal object GalratorActionParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink {
        val offerId = map["offerId"]
        return if (offerId != null) {
            Deeplink.GalratorOfferAction(offerId = offerId, link = map["link"])
        } else {
            Deeplink.GalratorAction
        }
    }
}
