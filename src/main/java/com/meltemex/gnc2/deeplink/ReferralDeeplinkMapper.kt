/*
 * Passes the type argument into a Referral deeplink, giving null when the key is absent.
 */
package com.meltemex.gnc2.deeplink

internal object ReferralDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Referral(type = args["type"])
    }
}
