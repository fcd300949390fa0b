/*
 * Zero-argument callback that pops the fragment's navigation back stack and discards the Boolean
 * result of popBackStack.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.navigation.fragment.findNavController

internal class PopBackAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
