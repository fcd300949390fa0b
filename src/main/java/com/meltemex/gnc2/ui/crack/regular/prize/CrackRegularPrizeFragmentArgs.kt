/*
 * Rebuilds navigation arguments from a Bundle, reading only the crackExtra flag.
 */
package com.meltemex.gnc2.ui.crack.regular.prize

import android.os.Bundle
import androidx.navigation.NavArgs

data class CrackRegularPrizeFragmentArgs(
    val crackExtra: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CrackRegularPrizeFragmentArgs {
            bundle.setClassLoader(CrackRegularPrizeFragmentArgs::class.java.classLoader)
            // A missing key yields false, matching the constructor default, so an empty Bundle
            // gives CrackRegularPrizeFragmentArgs(false).
            val crackExtra = if (bundle.containsKey("crackExtra")) bundle.getBoolean("crackExtra") else false
            return CrackRegularPrizeFragmentArgs(crackExtra)
        }
    }
}
