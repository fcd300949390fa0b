/*
 * Declares the event-tracking entry point and the two bundle keys that the WEB_URL and URL_POSTFIX
 * events read.
 */
package com.sysabex.analytics.obsalio

import android.os.Bundle

interface ObsalioSender {
    fun trackEvent(eventType: ObsalioEventType, data: Bundle?)

    companion object {
        const val BUNDLE_KEY_WEB_URL = "web.url"
        const val BUNDLE_KEY_URL_POSTFIX = "url.postfix"
    }
}
