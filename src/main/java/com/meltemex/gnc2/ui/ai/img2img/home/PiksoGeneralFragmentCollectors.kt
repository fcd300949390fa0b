/*
 * Each extension suspends while one view-model flow is collected into its collector, bound to this
 * fragment. Because collect keeps suspending while the flow stays active, calling these one after
 * another in a single coroutine leaves the later ones waiting.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

suspend fun PiksoGeneralFragment.collectAiCheckImageStatus() {
    photoFilterViewModel.checkImageEventsFlow.collect(AiCheckStatusCollector(this))
}


suspend fun PiksoGeneralFragment.collectAiPhotoGenerationStatus() {
    homeViewModel.photoGenerationStatusStateFlow.collect(
        AiPhotoGenerationStatusCollector(
            this
        )
    )
}

suspend fun PiksoGeneralFragment.collectBase64Changes() {
    // The base64 strings that Base64ChangeCollector receives come from categoryHighlights.
    sharedViewModel.categoryHighlights.collect(Base64ChangeCollector(this))
}
