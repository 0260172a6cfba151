package app.coroutine.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A channel list's state as a flow: collecting it hands each state of the list on to the collector.
 * Written from its callers (app/navigation's collection frames and CallbackNodeElement).
 */
class ChannelListState(private val states: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = states.collect(collector)
}
