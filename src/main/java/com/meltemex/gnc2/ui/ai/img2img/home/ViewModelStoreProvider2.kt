/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call initialises the lazy
 * owner, and later calls reuse it.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
