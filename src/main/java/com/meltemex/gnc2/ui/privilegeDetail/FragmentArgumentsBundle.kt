/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import android.os.Bundle

import androidx.fragment.app.Fragment

internal class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {

    override fun invoke() = fragment.arguments ?: throw IllegalStateException(
        "Fragment " + fragment + " has null arguments"
    )

}
