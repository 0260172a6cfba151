package app.browse.filter

import kotlinx.coroutines.flow.FlowCollector

/**
 * The step a transformLatest runs on each value (the given LoadProviderMoviesLambda's case 3, over the movies
 * screen's state for the picker [state] it was built for): kind 2 hands each value on.
 */
@Suppress("UNUSED_PARAMETER")
class ChannelFlowStep(
    completion: kotlin.coroutines.Continuation<*>?,
    val state: Any?,
    val owner: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(value)
    }
}
