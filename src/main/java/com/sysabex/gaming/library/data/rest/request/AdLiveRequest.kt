/*
 * Request body with platform id, msisdn and live count, all defaulted.
 */
package com.sysabex.gaming.library.data.rest.request

data class AdLiveRequest(
        val platformId: Int = 1,
        val msisdn: String = "5550000000",
        val liveCount: Int = 1)
