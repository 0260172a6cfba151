package app.ui.movies

import app.library.browse.ProviderRepositoryImpl
import app.ui.flows.MappedFlow
import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the latest value of the repository flow with [LatestValueAction] in the calling scope.
 */
class MoviesSourceCollector(
    val model: MoviesViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? {
        // Mapping mode 1 matches the mapping the category loader applies to the same repository
        // flow.
        val source = MappedFlow((model.providerRepository as ProviderRepositoryImpl).observe(), 1)
        // The action runs in the caller's scope p1, so collection ends when that scope is
        // cancelled.
        source.collectLatest(LatestValueAction(p1, model, null))
        return Unit
    }
}
