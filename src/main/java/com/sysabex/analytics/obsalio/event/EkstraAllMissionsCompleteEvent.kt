/*
 * Event with a single nullable user ID field, serialized as ea, sent for all-missions-complete
 * tracking.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class EkstraAllMissionsCompleteEvent: ObsalioEvent()  {

    companion object {
        private const val EVENT_CODE = "rklgx"
    }

    @SerializedName("ea")
    var userID: String? = null

    override fun eventCode(): String = EVENT_CODE
}
