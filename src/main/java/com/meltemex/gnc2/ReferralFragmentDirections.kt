/*
 * Carries an optional type string, null by default, for the referral navigation action. arguments
 * returns a new Bundle holding it under the key type, and equals and hashCode compare only that
 * value.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class ReferralFragmentDirections(val type: String? = null) : NavDirections {
    override val actionId: Int
        get() = R.id.action_referral
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("type", this.type)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralFragmentDirections) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionReferral(type=$type)"
    }
}
