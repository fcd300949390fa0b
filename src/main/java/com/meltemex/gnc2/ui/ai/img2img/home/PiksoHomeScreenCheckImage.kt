/*
 * Asks the view model to check the image with the text2img AI type.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

internal class PiksoHomeScreenCheckImage(
    private val viewModel: PiksoHomeViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.checkImage(aiType = "text2img")
    }
}
