/*
 * Wraps the fullUrl argument in an AppLinkAction deeplink, passing null when the key is absent.
 */
package com.meltemex.gnc2.deeplink

internal object AppLinkDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.AppLinkAction(fullUrl = args["fullUrl"])
    }
}
