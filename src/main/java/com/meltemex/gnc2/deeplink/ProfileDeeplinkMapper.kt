/*
 * Ignores all arguments and always returns the Profile deeplink object.
 */
package com.meltemex.gnc2.deeplink

internal object ProfileDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Profile
    }
}
