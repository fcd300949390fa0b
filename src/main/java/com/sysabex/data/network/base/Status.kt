/*
 * Server status code and human-readable description for a response.
 */
package com.sysabex.data.network.base

data class Status(
    var code: String? = null,
    var description: String? = null
)
