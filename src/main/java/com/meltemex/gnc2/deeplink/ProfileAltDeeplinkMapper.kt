/*
 * Ignores all arguments and returns Profile, the same result as ProfileDeeplinkMapper.
 */
package com.meltemex.gnc2.deeplink

internal object ProfileAltDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Profile
    }
}
