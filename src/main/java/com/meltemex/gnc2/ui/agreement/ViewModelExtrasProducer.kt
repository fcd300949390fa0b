/*
 * Chooses the CreationExtras used when a view model is created lazily.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied extrasProducer takes precedence. Otherwise the owner is resolved, which
        // forces ownerDelegate, and the owner's default extras are used.
        val factoryPromise = extrasProducer
        return if (factoryPromise != null) {
            factoryPromise.invoke()
        } else {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                // Owners without a default factory get CreationExtras.Empty.
                CreationExtras.Empty
            }
        }
    }
}
