/*
 * Zero-argument callback that switches the fragment's currentScreen state to
 * PiksoScreen.TRANSFORM, so readers of that state see the new screen.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen

internal class TransformScreenAction(private val fragment: PiksoGeneralFragment) : () -> Unit {
    override fun invoke() {
        fragment.currentScreen.value = PiksoScreen.TRANSFORM
    }
}
