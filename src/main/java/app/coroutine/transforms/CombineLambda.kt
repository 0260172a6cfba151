package app.coroutine.transforms

import kotlin.coroutines.Continuation

/**
 * The transform of a three-flow `combine` (HomeRefreshLambda passes kind 4): the three latest values together,
 * as a Triple, for the collector to take apart. [variant] and [completion] are the compiled lambda's other
 * constructor values; nothing else reads them.
 */
class CombineLambda(
    private val kind: Int,
    private val variant: Int,
    completion: Continuation<*>?,
) : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? = Triple(first, second, third)
}
