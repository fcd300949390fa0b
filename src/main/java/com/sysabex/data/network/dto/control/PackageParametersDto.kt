/*
 * Nullable package fields; androidAppVersionCode is an Int, unlike PackageParameters' String
 * version code.
 */
package com.sysabex.data.network.dto.control

data class PackageParametersDto(
    val packageName: String? = null,
    val androidAppVersionCode: Int? = null,
    val targetPackageUrl: String? = null
)
