/*
 * Holds a search query string and a nullable Int result count, the only non-string payload field
 * among these event classes.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

/**
 * ObsalioEvent for Search operation
 *
 */
class ObsalioEventSearch : ObsalioEvent() {
    companion object {
        private const val EVENT_CODE = "n:sr"
    }

    override fun eventCode(): String = EVENT_CODE

    @SerializedName("en")
    var query: String? = null

    @SerializedName("ec")
    var itemCount: Int? = null
}
