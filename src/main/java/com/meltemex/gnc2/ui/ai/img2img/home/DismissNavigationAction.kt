/*
 * Used as a no-argument callback, it pops the host fragment's navigation back stack, with the same
 * body as BackNavigationAction.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Handles dismiss navigation action.
 */
internal class DismissNavigationAction(
    private val fragment: Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
