/*
 * Bundles what a store launch needs, with appId defaulting from the current build variant.
 */
package com.meltemex.gnc2.util

import com.sysabex.data.Variants

data class StoreLaunchParams(
    val packageName: String? = null,
    val webUrl: String? = null,
    val appId: String = Variants.fromBuildType().hmsProjectAppId,
)
