/*
 * Navigation arguments holding one flag, fromProfile, which fromBundle reads from a Bundle key of
 * that name, defaulting to false when the key is absent.
 */
package com.meltemex.gnc2.ui.agreement

import android.os.Bundle
import androidx.navigation.NavArgs

data class AgreementFragmentArgs(
    val fromProfile: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreementFragmentArgs {
            bundle.classLoader = AgreementFragmentArgs::class.java.classLoader
            val fromProfile = if (bundle.containsKey("fromProfile")) bundle.getBoolean("fromProfile") else false
            return AgreementFragmentArgs(fromProfile)
        }
    }
}
