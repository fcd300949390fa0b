/*
 * Holds one nullable user ID, serialized by Gson as ea, next to the fixed event code that
 * eventCode returns for every instance.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * ObsalioEvent for Login (User activity) operation
 *
 */
class ObsalioEventLogin: ObsalioEvent() {
    companion object {
        private const val EVENT_CODE = "izhhm"
    }

    override fun eventCode(): String {
        return EVENT_CODE
    }

    @SerializedName("ea")
    var userId: String? = null
}
