/*
 * Rebuilds the fragment's navigation arguments from a Bundle. Both "type" and "title" keys must be
 * present, or fromBundle throws IllegalArgumentException, but either value may still be null.
 */
package com.meltemex.gnc2.ui.appSettingDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppSettingDetailFragmentArgs(
    val type: String?,
    val title: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppSettingDetailFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = AppSettingDetailFragmentArgs::class.java.classLoader
            val __type: String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return AppSettingDetailFragmentArgs(__type, __title)
        }
    }
}
