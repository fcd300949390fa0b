/*
 * Wraps one nullable token string, which defaults to null when not supplied.
 */
package com.sysabex.data.network.dto.seamlessToken

data class SeamlessTokenDto(val token: String? = null)
