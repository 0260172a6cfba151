package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel

/**
 * Emits the result of loading [request] through [model] to the collector.
 */
class MoviesFlowCollector(
    val model: MoviesViewModel,
    val request: SelectedMovieCategoryRequest,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Any? {
    /** The compiled suspend lambda's constructor (the given LoadProviderMoviesLambda's case 5 passes no completion). */
    @Suppress("UNUSED_PARAMETER")
    constructor(model: MoviesViewModel, request: SelectedMovieCategoryRequest, completion: kotlin.coroutines.Continuation<*>?) : this(model, request)

    override suspend fun invoke(p1: kotlinx.coroutines.flow.FlowCollector<Any?>): Any? {
        // The loaded value is emitted once per collection; the collector then completes.
        val result = MoviesViewModel.loadCategory(model, request)
        p1.emit(result)
        return Unit
    }
}
