/*
 * Non-null package settings, including a forceUpdate flag; appMinVersionCode is kept as a String.
 */
package com.sysabex.data.network.dto.control

data class PackageParameters(
    val forceUpdate: Boolean,
    val packageName: String,
    val appMinVersionCode: String,
    val targetPackageUrl: String
)
