package com.meltemex.gnc2.ui.agreement

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsBundle(private val thisNavArgs: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException when the fragment was created without arguments.
     */
    override fun invoke(): Bundle = thisNavArgs.arguments
        ?: throw IllegalStateException("Fragment " + thisNavArgs + " has null arguments")
}
