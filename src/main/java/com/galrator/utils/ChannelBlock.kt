package com.galrator.utils

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * Producer body handed to channelFlow: runs [block] in the flow's producer scope.
 */
class ChannelBlock<T>(private val block: suspend (ProducerScope<T>) -> Unit) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) = block(scope)
}

/**
 * The same producer body as ChannelBlock; the continuation argument is unused.
 */
class FlowBlock<T>(private val block: suspend (ProducerScope<T>) -> Unit, continuation: Continuation<Unit>?) : suspend (ProducerScope<T>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) = block(scope)
}
