/*
 * Serves ScreenName, URL_POSTFIX and WEB_URL tracking alike, so any of its four nullable string
 * fields may be unset when sent. Gson writes them as ea, eb, ei and ej.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Obsalio Event for Screen View
 */
class ObsalioEventScreenView : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "etwfb"
    }

    override fun eventCode(): String = EVENT_CODE

    @SerializedName("ea")
    var urlPostfix: String? = null

    @SerializedName("eb")
    var screenName: String? = null

    @SerializedName("ei")
    var url: String? = null

    @SerializedName("ej")
    var isfavorite: String? = null

}
