package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/*
 * Suspend block that hands the given collector to the owning operator's `flowCollect`.
 */
internal class CollectWithContextUndispatchedLambda(
    @JvmField val owner: ChannelFlowOperator<Any?, Any?>
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Passes the collector unchanged to owner.flowCollect; any context handling belongs to the
     * owner.
     */
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        owner.flowCollect(flow)
    }
}
