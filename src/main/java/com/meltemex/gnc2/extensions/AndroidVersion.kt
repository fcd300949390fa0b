/*
 * Checks whether the device's API level is at least a given value, through the object or a
 * top-level call.
 */
package com.meltemex.gnc2.extensions

import android.os.Build

object AndroidVersion {
    fun isSdkAtLeast(apiLevel: Int): Boolean = Build.VERSION.SDK_INT >= apiLevel
}

/** AndroidVersion.isSdkAtLeast as a top-level call. */
fun isSdkAtLeast(apiLevel: Int): Boolean = AndroidVersion.isSdkAtLeast(apiLevel)
