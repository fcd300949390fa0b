/*
 * Holds screen name, URL postfix and URL as nullable strings serialized as ea, eb and ee. This
 * name mapping differs from ObsalioEventScreenView's, so the names cannot be copied between the
 * two.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * Obsalio Event for Screen Close
 */
class ObsalioEventScreenClose : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "qgboq"
    }

    override fun eventCode(): String = EVENT_CODE

    @SerializedName("eb")
    var urlPostfix: String? = null

    @SerializedName("ea")
    var screenName: String? = null

    @SerializedName("ee")
    var url: String? = null
}
