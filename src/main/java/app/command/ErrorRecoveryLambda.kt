package app.command

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's catch step, by [kind]. Kind 3 (the search, [owner] its repositories): a failed search shows as a
 * result with nothing found instead of ending the search flow. Other kinds rethrow.
 */
class ErrorRecoveryLambda(
    private val owner: Any?,
    private val source: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Any?) {
        when (kind) {
            3 -> collector.emit(SearchContentResult())
            else -> throw cause as Throwable
        }
    }
}
