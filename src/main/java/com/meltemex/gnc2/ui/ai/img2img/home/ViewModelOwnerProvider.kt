/*
 * Wraps an owner-producing function. Each call runs ownerProducer again, and nothing is cached
 * here.
 */
package com.meltemex.gnc2.ui.ai.img2img.home

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
