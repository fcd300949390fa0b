/*
 * Ignores all arguments and returns Invoice, the same result as InvoiceDeeplinkMapper.
 */
package com.meltemex.gnc2.deeplink

internal object InvoiceAltDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.Invoice
    }
}
