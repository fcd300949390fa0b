/*
 * Reads the agreement screen's one required argument, crackUniqueId, from a navigation Bundle. It
 * throws IllegalArgumentException as soon as the argument is absent or null.
 */
package com.meltemex.gnc2.ui.crack.agreement

import android.os.Bundle
import androidx.navigation.NavArgs

data class CrackAgreementFragmentArgs(
    val crackUniqueId: String,
) : NavArgs {
    @Suppress("CanBeVal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CrackAgreementFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.classLoader = CrackAgreementFragmentArgs::class.java.classLoader
            val __crackUniqueId: String
            // containsKey separates a missing key from a stored null. Both throw, but each case
            // gets its own message.
            if (bundle.containsKey("crackUniqueId")) {
                __crackUniqueId = bundle.getString("crackUniqueId")
                    ?: throw IllegalArgumentException("Argument \"crackUniqueId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"crackUniqueId\" is missing and does not have an android:defaultValue")
            }
            return CrackAgreementFragmentArgs(__crackUniqueId)
        }
    }
}
