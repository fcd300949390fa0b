/*
 * Wraps one non-null crack identifier as the argument of the crack agreement navigation action.
 * The arguments getter builds a new Bundle on every read, and equality and hashing depend only on
 * that identifier.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class CrackAgreementFragmentDirections(val crackUniqueId: String) : NavDirections {
    override val actionId: Int
        get() = R.id.action_crackAgreementFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stored under the key crackUniqueId, which the receiving side reads back.
            result.putString("crackUniqueId", this.crackUniqueId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrackAgreementFragmentDirections) return false
        if (crackUniqueId != other.crackUniqueId) return false
        return true
    }

    override fun hashCode(): Int {
        return crackUniqueId.hashCode()
    }

    override fun toString(): String {
        return "ActionCrackAgreementFragment(crackUniqueId=$crackUniqueId)"
    }
}
