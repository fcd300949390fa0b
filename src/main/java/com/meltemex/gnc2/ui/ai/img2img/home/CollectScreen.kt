/*
 * Suspends while mirroring each screen emission into the fragment's currentScreen.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

suspend fun collectScreen(fragment: PiksoGeneralFragment) {
    fragment.sharedViewModel.screenFlow.collect(ScreenCollector(fragment))
}
