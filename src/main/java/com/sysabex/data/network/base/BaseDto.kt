/*
 * Envelope pairing a response status with its payload.
 */
package com.sysabex.data.network.base

data class BaseDto<T>(
    var status: Status? = null,
    var data: T? = null
)
