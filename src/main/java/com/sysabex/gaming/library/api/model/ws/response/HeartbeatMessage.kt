/*
 * Wraps a nullable map from strings to integers, empty by default.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class HeartbeatMessage(
    val heartbeatPayload: Map<String, Int>? = emptyMap()
)
