/*
 * Picks the view-model factory: the owner's default factory when the owner has one, otherwise the
 * fragment's own default factory.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {

    /**
     * Reading the delegate's value resolves the owner on first call, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate
        .value
        .let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }

}
