/*
 * Turns the type and title arguments into an AppSettings deeplink, except for the user-agreement
 * type.
 */
package com.meltemex.gnc2.deeplink

internal object AppSettingsDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        val type = args["type"]
        val title = args["title"]
        // The type is compared with the user-agreement path stripped of its scheme prefix, so a
        // matching type opens UserAgreement in deeplink mode.
        return if (type == DeeplinkTypes.USER_AGREEMENT.path.removePrefix("tcellgnc://")) {
            Deeplink.UserAgreement(isDeeplinkMode = true)
        } else {
            Deeplink.AppSettings(type = type, title = title)
        }
    }
}
