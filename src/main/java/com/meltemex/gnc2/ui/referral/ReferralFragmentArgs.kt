/*
 * Holds one optional String argument under the key "type"; fromBundle rebuilds it from a Bundle
 * and yields null when that key is absent.
 */
package com.meltemex.gnc2.ui.referral

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReferralFragmentArgs(
    @JvmField val type: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferralFragmentArgs {
            // Sets the class loader on the bundle before anything is read from it.
            bundle.classLoader = ReferralFragmentArgs::class.java.classLoader
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
            } else {
                __type = null
            }
            return ReferralFragmentArgs(__type)
        }
    }
}
