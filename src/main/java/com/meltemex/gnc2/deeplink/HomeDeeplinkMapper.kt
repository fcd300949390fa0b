/*
 * Ignores all arguments and always returns the Home deeplink object.
 */
package com.meltemex.gnc2.deeplink

internal object HomeDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Home
    }
}
