/*
 * Builds PrivilegeDetail from the postfix, reading the lowercase urlpostfix key first and then
 * urlPostfix; with neither key, the postfix stays null.
 */
package com.meltemex.gnc2.deeplink

internal object PrivilegeDetailParser : (Map<String, String?>) -> Deeplink {
    override fun invoke(map: Map<String, String?>): Deeplink {
        val postfix = map["urlpostfix"] ?: map["urlPostfix"]
        return Deeplink.PrivilegeDetail(urlPostfix = postfix)
    }
}
