/*
 * Collects the shared view model's loading flow into the given Compose state, suspending until the
 * flow ends or the coroutine is cancelled.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.runtime.MutableState

internal suspend fun PiksoGeneralFragment.collectLoaderState(loaderState: MutableState<Boolean>) {
    sharedViewModel.isLoadingFlow.collect(LoaderStateCollector(loaderState))
}
