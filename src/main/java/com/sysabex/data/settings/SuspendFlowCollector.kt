/*
 * A collector whose emit discards every value it is given.
 */
package com.sysabex.data.settings

import kotlinx.coroutines.flow.FlowCollector

class SuspendFlowCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
    }
}
