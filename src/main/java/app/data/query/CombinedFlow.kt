package app.data.query

import app.ui.movies.MovieCatalogDependencies
import com.bririro.domain.model.CategorySortMode
import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The latest values of several flows, combined (the given LoadProviderMoviesLambda's): two flows through a compiled
 * two-argument suspend lambda ([transform]: BrowseFilterSuspend, CategoryLoadContinuation), or the [sources] of a
 * provider's movie catalogue by [kind] (2: its MovieCatalogDependencies).
 */
class CombinedFlow private constructor(
    private val sources: List<Flow<*>>,
    private val transform: Any?,
    private val kind: Int,
) : Flow<Any?> {

    /** [first] and [second] as [transform] joins them (a Function3 of the two values and the continuation). */
    constructor(first: Flow<*>, second: Flow<*>, transform: Any) : this(listOf(first, second), transform, -1)

    /** A provider's catalogue [sources] joined by [kind]; [provider] and [owner] are the pipeline's, as its frame holds them. */
    @Suppress("UNUSED_PARAMETER")
    constructor(sources: Array<Flow<*>>, provider: Provider, owner: Any?, kind: Int) : this(sources.toList(), null, kind)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(sources) { values -> join(values) }.collect(collector)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun join(values: Array<Any?>): Any? = when (kind) {
        // The favourites, the groups, the provider's categories, their movie counts, the provider's movies, the
        // hidden category ids and the category order: what the catalogue is listed from.
        2 -> MovieCatalogDependencies(
            values[0] as List<*>,
            values[1] as List<*>,
            values[2] as List<*>,
            values[3] as? Map<*, *> ?: emptyMap<Any?, Any?>(),
            (values[4] as List<*>).size,
            values[5] as Set<*>,
            values[6] as CategorySortMode,
        )
        else -> invokeSuspend2(transform!!, values[0], values[1])
    }
}

/** Runs a compiled two-argument suspend lambda ([function]: a Function3 taking the continuation last) on [a] and [b]. */
@Suppress("UNCHECKED_CAST")
suspend fun invokeSuspend2(function: Any, a: Any?, b: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        (function as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(a, b, continuation)
    }
