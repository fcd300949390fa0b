/*
 * Used as a no-argument callback, it pops the host fragment's navigation back stack and ignores
 * whether anything was popped.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Handles back navigation action.
 */
internal class BackNavigationAction(
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
