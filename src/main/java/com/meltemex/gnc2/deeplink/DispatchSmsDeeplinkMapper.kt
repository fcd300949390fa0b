/*
 * Wraps the urlPostfix argument in a DispatchSmsAction, passing null when the key is absent.
 */
package com.meltemex.gnc2.deeplink

internal object DispatchSmsDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.DispatchSmsAction(urlPostfix = args["urlPostfix"])
    }
}
