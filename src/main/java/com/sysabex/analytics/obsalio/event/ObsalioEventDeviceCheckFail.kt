/*
 * Device check failure event carrying one nullable user ID, serialized as ea, plus its fixed event
 * code.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class ObsalioEventDeviceCheckFail : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "sowfp"
    }

    @SerializedName("ea")
    var userId: String? = null

    override fun eventCode(): String = EVENT_CODE
}
