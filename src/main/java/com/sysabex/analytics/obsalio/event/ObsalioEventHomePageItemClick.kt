/*
 * Home page item click event holding nullable section design type and deeplink strings, serialized
 * as ea and eb, plus its event code.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ObsalioEventHomePageItemClick : ObsalioEvent() {
    companion object {
        private const val EVENT_CODE = "dhznm"
    }

    override fun eventCode(): String = EVENT_CODE

    @SerializedName("ea")
    var sectionDesignType: String? = null

    @SerializedName("eb")
    var deeplink: String? = null
}
