/*
 * Holds the status, user ID and two day values of a Crack event as nullable strings under short
 * Gson names, alongside a fixed event code.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class Crack : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "iqmep"
    }

    @SerializedName("ee")
    var status: String? = null

    @SerializedName("ef")
    var userId: String? = null

    @SerializedName("ea")
    var firstCrackDay: String? = null

    @SerializedName("eb")
    var secondCrackDay: String? = null

    override fun eventCode(): String = EVENT_CODE
}
