/*
 * Supplies the fragment's arguments. It throws IllegalStateException naming the fragment when no
 * arguments were set.
 */
package com.meltemex.gnc2.ui.agreement

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsBundle(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
}
