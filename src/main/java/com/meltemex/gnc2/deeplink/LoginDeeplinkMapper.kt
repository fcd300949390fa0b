/*
 * Ignores all arguments and always returns the Login deeplink object.
 */
package com.meltemex.gnc2.deeplink

internal object LoginDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Login
    }
}
