/*
 * Holds Android control flags, all nullable, plus update parameters and popup texts; @JvmField
 * exposes the flags as plain fields.
 */
package com.sysabex.data.network.dto.control

import kotlin.jvm.JvmField

data class ControlAndroidDto(
    @JvmField val isUnderConstruction: Boolean? = null,
    @JvmField val isForceUpdate:  Boolean? = null,
    @JvmField val isNormalUpdate: Boolean? = null,
    val forceUpdateParameters: PackageParametersDto? = null,
    val popups: ControlPopups? = null
)
