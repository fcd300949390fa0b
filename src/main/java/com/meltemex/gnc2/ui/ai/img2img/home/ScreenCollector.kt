/*
 * Flow collector that copies every emitted screen, null included, into the fragment's
 * currentScreen, so the UI follows the shared screen.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import com.meltemex.gnc2.ui.ai.img2img.PiksoScreen
import kotlinx.coroutines.flow.FlowCollector

class ScreenCollector(private val fragment: PiksoGeneralFragment) : FlowCollector<PiksoScreen?> {
    override suspend fun emit(value: PiksoScreen?) {
        fragment.currentScreen.value = value
    }

}
