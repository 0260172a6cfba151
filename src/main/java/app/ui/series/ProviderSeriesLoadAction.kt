package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The series load of [provider] as SeriesProviderCollector launches it: the view model follows that provider's library. */
class ProviderSeriesLoadAction(
    private val viewModel: SeriesViewModel,
    private val provider: Provider,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.follow(provider)
}
