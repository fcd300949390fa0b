/*
 * Carries three optional string-to-string maps, each null when absent.
 */
package com.sysabex.core.model

data class StartAppDto(
    val labelMap: Map<String, String>? = null,
    val propertyMap: Map<String, String>? = null,
    val adminCmsMap: Map<String, String>? = null
)
