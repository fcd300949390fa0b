/*
 * Pairs a partition number with a node number, both defaulting to -1 when not given.
 */
package com.sysabex.gaming.library.api.model.api.response

data class DeviceLocation(val partition: Int = -1, val node: Int = -1)
