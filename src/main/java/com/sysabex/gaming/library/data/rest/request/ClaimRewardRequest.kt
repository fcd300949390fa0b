/*
 * Internal request body naming a reward id and platform, both defaulting to one.
 */
package com.sysabex.gaming.library.data.rest.request

internal data class ClaimRewardRequest(
        val id: Long = 1,
        val platformId: Int = 1)
