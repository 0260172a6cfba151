package app.ui.movies

import app.library.browse.ProviderRepositoryImpl
import app.ui.flows.MappedFlow
import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.catch

/**
 * Runs the repository flow through two view-model transforms and collects it into the view model.
 */
class MoviesCategoryLoader(
    val model: MoviesViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope): Any? {
        val source = (model.providerRepository as ProviderRepositoryImpl).observe()
        // Transform 4 is applied before transform 5, so the second sees the output of the first.
        val flow = MappedFlow(source, 1).catch(ViewModelTransform(null, model, 4)).catch(ViewModelTransform(null, model, 5))
        // Suspends until the flow completes, which keeps this loader's coroutine alive for as long
        // as the source emits.
        flow.b(ViewModelCollector(model, 3))
        return Unit
    }
}
