/*
 * Carries an optional URL postfix, null by default, for the privilege detail navigation action,
 * and exposes it as a freshly built Bundle on each read. Equality and hashing rest on that value
 * alone.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class PrivilegeDetailFragmentDirections(val urlPostfix: String? = null) : NavDirections {
    override val actionId: Int
        get() = R.id.action_privilegeDetailFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stored under lowercase urlpostfix, not the property's camel-case name.
            result.putString("urlpostfix", this.urlPostfix)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivilegeDetailFragmentDirections) return false
        if (urlPostfix != other.urlPostfix) return false
        return true
    }

    override fun hashCode(): Int {
        return urlPostfix?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionPrivilegeDetailFragment(urlpostfix=$urlPostfix)"
    }
}
