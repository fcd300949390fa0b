/*
 * Wraps the segmentType argument in a PrivilegeList deeplink, passing null when the key is absent.
 */
package com.meltemex.gnc2.deeplink

internal object PrivilegeListDeeplinkMapper : Function1<Map<String, String>, Deeplink> {

    override fun invoke(args: Map<String, String>): Deeplink {
        return Deeplink.PrivilegeList(segmentType = args["segmentType"])
    }
}
