/*
 * Carries one flag for the crack egg navigation action, which defaults to false when no argument
 * is given. Each read of arguments builds a new Bundle holding it, and two instances are equal
 * whenever the flag matches.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class CrackEggFragmentDirections(val extraCrack: Boolean = false) : NavDirections {
    override val actionId: Int
        get() = R.id.action_crackEggFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The flag is always written, so the receiver sees false rather than a missing key.
            result.putBoolean("extraCrack", this.extraCrack)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CrackEggFragmentDirections) return false
        if (extraCrack != other.extraCrack) return false
        return true
    }

    override fun hashCode(): Int {
        return extraCrack.hashCode()
    }

    override fun toString(): String {
        return "ActionCrackEggFragment(extraCrack=$extraCrack)"
    }
}
