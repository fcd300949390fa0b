/*
 * Wraps the link argument in an ExternalLinkAction, giving the same result as
 * ExternalLinkDeeplinkMapper.
 */
package com.meltemex.gnc2.deeplink

internal object ExternalLinkAltDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.ExternalLinkAction(link = args["link"])
    }
}
