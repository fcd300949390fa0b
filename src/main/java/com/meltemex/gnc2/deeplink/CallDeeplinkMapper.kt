/*
 * Wraps the number argument in a CallAction deeplink, passing null when the key is absent.
 */
package com.meltemex.gnc2.deeplink

internal object CallDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.CallAction(phoneNumber = args["number"])
    }
}
