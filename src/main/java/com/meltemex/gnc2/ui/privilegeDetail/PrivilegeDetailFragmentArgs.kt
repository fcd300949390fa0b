/*
 * Carries the optional URL postfix argument for the detail screen and rebuilds it from a bundle.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PrivilegeDetailFragmentArgs(
    val urlPostfix: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivilegeDetailFragmentArgs {
            // The class loader is set before reading, and a missing "urlpostfix" key gives null.
            bundle.classLoader = PrivilegeDetailFragmentArgs::class.java.classLoader
            return PrivilegeDetailFragmentArgs(
                if (bundle.containsKey("urlpostfix")) bundle.getString("urlpostfix") else null
            )
        }
    }

}
