/*
 * Forwards each token to the Adjust SDK, wrapped in a new AdjustEvent.
 */
package com.sysabex.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustSenderImpl : AdjustSender {

    override fun trackEvent(token: String) {
        Adjust.trackEvent(AdjustEvent(token))
    }
}
