/*
 * Wraps the link argument in an ExternalLinkAction deeplink, passing null when the key is absent.
 */
package com.meltemex.gnc2.deeplink

internal object ExternalLinkDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.ExternalLinkAction(link = args["link"])
    }
}
