/*
 * Internal request body holding only a platform id that defaults to one.
 */
package com.sysabex.gaming.library.data.rest.request

internal data class RewardRequest(val platformId: Int = 1)
