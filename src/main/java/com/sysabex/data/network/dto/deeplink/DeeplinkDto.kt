/*
 * Holds one optional deep-link string, which defaults to null when absent.
 */
package com.sysabex.data.network.dto.deeplink

data class DeeplinkDto(
    val deepLink: String? = null,
)
