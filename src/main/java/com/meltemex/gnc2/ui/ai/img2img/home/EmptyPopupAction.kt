/*
 * Do-nothing callback for popup buttons that need no extra effect.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

object EmptyPopupAction : () -> Unit {
    override fun invoke() {}
}
