/*
 * Has the same shape as the login event: one nullable user ID under the Gson name ea, told apart
 * only by its own event code.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * ObsalioEvent for Logout operation
 *
 */
class ObsalioEventLogout : ObsalioEvent() {
    companion object {
        private const val EVENT_CODE = "atcov"
    }

    override fun eventCode(): String {
        return EVENT_CODE
    }

    @SerializedName("ea")
    var userId: String? = null
}
