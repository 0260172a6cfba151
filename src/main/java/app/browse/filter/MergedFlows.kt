package app.browse.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Several list flows combined into one (the player's given CategoryLoadCollector: the channels of each category of a
 * combined profile). Kind 7, its one caller's: the latest list of every flow, joined in the flows' order, again on
 * each change of any of them.
 */
class MergedFlows(private val flows: Array<Flow<Any?>>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(*flows) { lists -> lists.flatMap { it as List<*> } }.collect(collector)
    }
}
