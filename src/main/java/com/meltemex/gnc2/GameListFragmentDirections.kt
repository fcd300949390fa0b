/*
 * Carries a nullable segment type for the game list navigation action. The arguments getter puts
 * it into a fresh Bundle on each read, and equals and hashCode compare only that value.
 */
package com.meltemex.gnc2

import android.os.Bundle
import androidx.navigation.NavDirections

class GameListFragmentDirections(val segmentType: String?) : NavDirections {
    override val actionId: Int
        get() = R.id.action_gameListFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("segmentType", this.segmentType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameListFragmentDirections) return false
        if (segmentType != other.segmentType) return false
        return true
    }

    override fun hashCode(): Int {
        // Null hashes to 0, matching equals, which treats two nulls as equal.
        return segmentType?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionGameListFragment(segmentType=$segmentType)"
    }
}
