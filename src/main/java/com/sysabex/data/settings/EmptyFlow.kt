/*
 * A flow that emits nothing; collecting it returns at once.
 */
package com.sysabex.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmptyFlow : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {}
}
