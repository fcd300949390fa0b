/*
 * Carries a nullable QR number for the QR code navigation action and places it into a new Bundle
 * each time arguments is read. Equality and the hash follow that single value, with null hashing
 * to 0.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class QrCodeFragmentDirections(val qrNumber: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_qrCodeFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("qrNumber", this.qrNumber)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeFragmentDirections) return false
        if (qrNumber != other.qrNumber) return false
        return true
    }

    override fun hashCode(): Int {
        return qrNumber?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionQrCodeFragment(qrNumber=$qrNumber)"
    }
}
