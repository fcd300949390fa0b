/*
 * Carries the nullable segmentType navigation argument and rebuilds it from a Bundle.
 */
package com.meltemex.gnc2.ui.privileges

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivilegeListFragmentArgs(
    val segmentType: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivilegeListFragmentArgs {
            bundle.classLoader = PrivilegeListFragmentArgs::class.java.classLoader
            val __segmentType : String?
            if (bundle.containsKey("segmentType")) {
                __segmentType = bundle.getString("segmentType")
            } else {
              throw IllegalArgumentException("Required argument \"segmentType\" is missing and does not have an android:defaultValue")
            }
            return PrivilegeListFragmentArgs(__segmentType)
        }
    }
}
