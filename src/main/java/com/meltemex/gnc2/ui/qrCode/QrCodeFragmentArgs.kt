/*
 * Carries the optional qrNumber string to the QR screen, and fromBundle rebuilds it, requiring the
 * key to be present while accepting a stored null value.
 */
package com.meltemex.gnc2.ui.qrCode

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrCodeFragmentArgs(val qrNumber: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrCodeFragmentArgs {
            bundle.classLoader = QrCodeFragmentArgs::class.java.classLoader
            // A key mapped to null gives a null qrNumber, but a missing key throws.
            val qrNumber = when {
                bundle.containsKey("qrNumber") -> bundle.getString("qrNumber")
                else -> throw IllegalArgumentException("Required argument \"qrNumber\" is missing and does not have an android:defaultValue")
            }
            return QrCodeFragmentArgs(qrNumber)
        }
    }
}
