package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel

/**
 * Emits the result of loading [request] through [model] to the collector.
 */
class MoviesFlowCollector(
    val model: MoviesViewModel,
    val request: SelectedMovieCategoryRequest,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Any? {

    override suspend fun invoke(p1: kotlinx.coroutines.flow.FlowCollector<Any?>): Any? {
        // The loaded value is emitted once per collection; the collector then completes.
        val result = MoviesViewModel.loadCategory(model, request)
        p1.emit(result)
        return Unit
    }
}
