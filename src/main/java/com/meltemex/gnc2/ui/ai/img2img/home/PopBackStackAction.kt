/*
 * Callback that leaves the current destination by popping the fragment's navigation back stack.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.navigation.fragment.findNavController

class PopBackStackAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
