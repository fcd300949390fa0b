/*
 * Builds a SeamlessWeb deeplink from the link and destination arguments.
 */
package com.meltemex.gnc2.deeplink

internal object SeamlessWebDeeplinkMapper : Function1<Map<String, String>, Deeplink?> {

    override fun invoke(args: Map<String, String>): Deeplink? {
        val link = args["link"]
        val destination = args["destination"]
        // Both keys are required because SeamlessWeb takes non-null strings, so one missing key
        // yields null.
        return if (link != null && destination != null) {
            Deeplink.SeamlessWeb(link = link, destination = destination)
        } else null
    }
}
