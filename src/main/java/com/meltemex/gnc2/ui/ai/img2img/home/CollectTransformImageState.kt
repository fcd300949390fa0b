/*
 * Suspends while routing every image transform event to TransformImageStateCollector.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

suspend fun collectTransformImageState(fragment: PiksoGeneralFragment) {
    fragment.photoFilterViewModel.transformImageEventsFlow.collect(
        TransformImageStateCollector(fragment)
    )
}
