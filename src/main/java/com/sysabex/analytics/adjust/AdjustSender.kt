/*
 * Abstraction for reporting an event token to the Adjust SDK.
 */
package com.sysabex.analytics.adjust

interface AdjustSender {
    fun trackEvent(token: String)
}
