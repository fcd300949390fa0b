/*
 * Wraps an optional list of walkthrough steps; steps defaults to null when absent.
 */
package com.sysabex.data.network.dto.startApp

data class WalkthroughList(
    val steps: List<WalkthroughItem>? = null
)
