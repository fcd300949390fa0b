/*
 * Casts whatever ownerProducer returns to ViewModelStoreOwner; a null or any other type makes the
 * cast throw.
 */
package com.meltemex.gnc2.ui.agreement

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
