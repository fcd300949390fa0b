/*
 * Event with no payload fields; only its fixed event code identifies it to Obsalio.
 */
package com.sysabex.analytics.obsalio.event

import com.obsalio.ObsalioEvent

class ObsalioEventAdvantagesView : ObsalioEvent() {

    companion object {
        private const val EVENT_CODE = "pumis"
    }

    override fun eventCode(): String = EVENT_CODE
}
