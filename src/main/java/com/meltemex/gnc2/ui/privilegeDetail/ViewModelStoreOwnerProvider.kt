/*
 * Wraps an owner-producing function, calling it afresh on each invoke without caching.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer()

}
