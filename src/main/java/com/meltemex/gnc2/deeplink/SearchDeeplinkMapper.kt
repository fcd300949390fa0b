/*
 * Ignores all arguments and always returns the Search deeplink object.
 */
package com.meltemex.gnc2.deeplink

internal object SearchDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Search
    }
}
