/*
 * Carries a nullable segment type for the privileges list navigation action, and a new Bundle
 * holding it is built on each read of arguments. Instances are equal when their segment types
 * match, nulls included.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class PrivilegesListFragmentDirections(val segmentType: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_privilegesListFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null value is still put under the key.
            result.putString("segmentType", this.segmentType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivilegesListFragmentDirections) return false
        if (segmentType != other.segmentType) return false
        return true
    }

    override fun hashCode(): Int {
        return segmentType?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionPrivilegesListFragment(segmentType=$segmentType)"
    }
}
