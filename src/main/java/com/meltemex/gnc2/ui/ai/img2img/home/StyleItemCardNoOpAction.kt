package com.meltemex.gnc2.ui.ai.img2img.home

/**
 * Handles style item card click action (no-op).
 */
internal object StyleItemCardNoOpAction : () -> Unit {
    /**
     * Single shared instance, so every card using it gets identical behaviour.
     */
    override fun invoke() {
        // Default click does nothing
    }
}
