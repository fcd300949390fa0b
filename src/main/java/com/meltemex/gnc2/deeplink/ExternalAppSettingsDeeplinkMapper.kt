/*
 * Ignores all arguments and always returns ExternalAppSettingsAction, whatever the map holds.
 */
package com.meltemex.gnc2.deeplink

internal object ExternalAppSettingsDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.ExternalAppSettingsAction
    }
}
