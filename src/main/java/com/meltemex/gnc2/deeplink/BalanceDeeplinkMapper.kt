/*
 * Ignores all arguments and always returns the Balance deeplink object.
 */
package com.meltemex.gnc2.deeplink

internal object BalanceDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Balance
    }
}
