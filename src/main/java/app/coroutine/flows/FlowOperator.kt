package app.coroutine.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformWhile

/**
 * A flow operator told by [kind]: 13 passes on the source's values up to and including the first that is ready
 * (true, or any value but false and null), then ends (the given PlayerFlowCollectJob waits on it for playback);
 * another kind passes every value on.
 */
class FlowOperator(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind != 13) return source.collect(collector)
        source.transformWhile { value ->
            emit(value)
            value == null || value == false
        }.collect(collector)
    }
}
