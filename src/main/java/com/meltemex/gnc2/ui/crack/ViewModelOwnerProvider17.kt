/*
 * Delegates to the owner producer each time, so nothing is cached between calls.
 */
package com.meltemex.gnc2.ui.crack

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider17(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
