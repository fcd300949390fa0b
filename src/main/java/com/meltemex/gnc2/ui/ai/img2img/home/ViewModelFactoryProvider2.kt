/*
 * Chooses the ViewModelProvider.Factory for lazy view model creation, preferring the owner's
 * factory and falling back to the fragment's.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner. An owner that is not a
        // HasDefaultViewModelProviderFactory gets the fragment's default factory instead of its
        // own.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
