/*
 * Carries five nullable string fields describing an offer, each under a short Gson name, plus its
 * event code; ObsalioSenderImpl fills them from the CrackOfferUse bundle.
 */
package com.sysabex.analytics.obsalio.event

import com.google.gson.annotations.SerializedName
import com.obsalio.ObsalioEvent

class CrackOfferUseEvent: ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "snyaj"
    }

    @SerializedName("ee")
    var offerType: String? = null

    @SerializedName("ef")
    var isOfferActivated: String? = null

    @SerializedName("eg")
    var isPaidOffer: String? = null

    @SerializedName("ea")
    var offerExpDate: String? = null

    @SerializedName("eb")
    var offerName: String? = null

    override fun eventCode(): String = EVENT_CODE
}
