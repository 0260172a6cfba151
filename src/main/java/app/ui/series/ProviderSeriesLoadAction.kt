package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlin.coroutines.Continuation

/**
 * The series load of [provider] as SeriesProviderCollector launches it: the view model follows that provider's
 * library. The collector launches it in the view model's scope, outside its collectLatest, so this load ends the one
 * a previous provider left running; the provider collected again (its row changed) keeps the load that runs for it.
 */
class ProviderSeriesLoadAction(
    private val viewModel: SeriesViewModel,
    private val provider: Provider,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val running = viewModel.libraryLoad
        if (running != null && running.first == provider.id && running.second.isActive) return
        viewModel.libraryLoad = provider.id to scope.coroutineContext.job
        running?.second?.cancel()
        viewModel.follow(provider)
    }
}
