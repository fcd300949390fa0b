/*
 * A minimal observer: on appends a handler, and emit calls every registered handler synchronously,
 * in the order they were added.
 */
package com.sysabex.gaming.library.common.event

open class Event<T> {
    var handlers: List<((T) -> Unit)> = listOf()

    fun on(handler: ((T) -> Unit)) {
        handlers += handler
    }

    internal fun emit(event: T) {
        for (handler in handlers) {
            handler(event)
        }
    }
}
