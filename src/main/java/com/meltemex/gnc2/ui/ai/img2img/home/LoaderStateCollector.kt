/*
 * Flow collector that writes each emitted loading flag into a Compose MutableState, so any
 * composable reading that state recomposes with it.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

internal class LoaderStateCollector(private val loaderState: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        loaderState.value = value
    }
}
