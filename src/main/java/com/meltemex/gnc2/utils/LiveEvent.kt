/*
 * Each LiveData observer is wrapped in a flagged wrapper kept in a set. setValue raises every flag
 * before dispatch, and a wrapper forwards only while its flag is up, then lowers it. A lifecycle
 * restart re-dispatches the stored value with the flag down, so nothing repeats. A newly added
 * observer starts with its flag down, so it never gets a value set before it subscribed, including
 * one given to the constructor.
 */
package com.meltemex.gnc2.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData for one-off events: each value that is set after an observer subscribed reaches that
 * observer once, and is not replayed to it again (e.g. after a configuration change).
 */
open class LiveEvent<T> : MutableLiveData<T> {

    private val observers = LinkedHashSet<EventObserver<in T>>()

    constructor() : super()

    constructor(value: T) : super(value)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = EventObserver(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = EventObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Removal matches either the wrapper or the caller's own observer, so the wrapper LiveData
        // holds can be found; if one observer was added twice, only its first wrapper goes.
        val wrapper = observers.firstOrNull { it === observer || it.observer === observer }
        if (wrapper != null) {
            observers.remove(wrapper)
            super.removeObserver(wrapper)
        } else {
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Flags are raised before super.setValue because dispatch calls onChanged at once. An
        // inactive observer keeps its flag and gets the value when it becomes active.
        observers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class EventObserver<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
