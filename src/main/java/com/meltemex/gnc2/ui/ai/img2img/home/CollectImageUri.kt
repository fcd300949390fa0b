package com.meltemex.gnc2.ui.ai.img2img.home

suspend fun collectImageUri(fragment: PiksoGeneralFragment) {
    // Stores each selected image URI in the preferences until the flow completes.
    fragment.sharedViewModel.selectedImageUriFlow.collect(ImageUriCollector(fragment))
}
