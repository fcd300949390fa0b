/*
 * Reads the crack screen's navigation arguments out of a Bundle, giving a nullable crackDay and a
 * crackExtra flag.
 */
package com.meltemex.gnc2.ui.crack.regular.home

import android.os.Bundle

import androidx.navigation.NavArgs

data class CrackRegularFragmentArgs(
    val crackDay: String? = null,
    val crackExtra: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CrackRegularFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CrackRegularFragmentArgs::class.java.classLoader)
            val __crackDay : String?
            if (bundle.containsKey("crackDay")) {
                __crackDay = bundle.getString("crackDay")
            } else {
                __crackDay = null
            }
            val __crackExtra : Boolean
            if (bundle.containsKey("crackExtra")) {
                __crackExtra = bundle.getBoolean("crackExtra")
            } else {
                __crackExtra = false
            }
            return CrackRegularFragmentArgs(__crackDay, __crackExtra)
        }
    }

}
