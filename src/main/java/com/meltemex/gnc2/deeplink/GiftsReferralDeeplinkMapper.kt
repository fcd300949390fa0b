/*
 * Ignores its arguments and returns a Referral deeplink whose type is fixed to gifts.
 */
package com.meltemex.gnc2.deeplink

internal object GiftsReferralDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Referral(type = "gifts")
    }
}
