/*
 * Button click event with four nullable string fields under short Gson names. Here ea is
 * urlPostfix and ee is deeplink, unlike in other event classes.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ObsalioEventButtonClick : ObsalioEvent() {
    companion object {
        private const val EVENT_CODE = "whwbh"
    }

    override fun eventCode(): String = EVENT_CODE

    @SerializedName("ea")
    var urlPostfix: String? = null

    @SerializedName("ef")
    var isfavorite: String? = null

    @SerializedName("eb")
    var buttonTitle: String? = null

    @SerializedName("ee")
    var deeplink: String? = null
}
