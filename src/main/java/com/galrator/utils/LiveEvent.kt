/*
 * A one-shot LiveData in which each set value is handed to an observer at most once, so a value is
 * not redelivered on re-subscription.
 */
package com.galrator.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value set on it to an observer only once.
internal class LiveEvent : MutableLiveData<Any?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        super.observe(owner) {
            // The flag is shared across all observers, so only the first observer to run after a
            // set receives the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    override fun setValue(t: Any?) {
        // The flag is raised before dispatch so that the wrapped observers see it during
        // super.setValue.
        pending.set(true)
        super.setValue(t)
    }
}
