/*
 * Supplies the CreationExtras for lazy view model creation by trying three sources in a fixed
 * order.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer wins; otherwise the owner's default extras are used if it is a
        // HasDefaultViewModelProviderFactory; otherwise CreationExtras.Empty. Reading
        // ownerDelegate.value here resolves the lazy owner.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
