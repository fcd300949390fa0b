/*
 * Immutable value holding a device type and OS, library and client versions.
 */
package com.sysabex.gaming.library.data

data class UserAgent(
        val deviceType: Int = 0,
        val osVer: String,
        val libVer: String,
        val clientVer: String
)
