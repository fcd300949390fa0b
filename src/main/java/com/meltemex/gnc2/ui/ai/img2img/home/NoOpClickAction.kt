package com.meltemex.gnc2.ui.ai.img2img.home

/**
 * One shared instance, reused wherever an empty click handler is needed.
 */
internal object NoOpClickAction : () -> Unit {
    override fun invoke() {
        // Default click action of LargeFilterItem: does nothing
    }
}
