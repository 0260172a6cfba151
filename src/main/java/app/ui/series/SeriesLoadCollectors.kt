package app.ui.series

import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * The steps of the given [SeriesLoadCollector2] over the providers' list: [kind] 2 hands on the list's active provider
 * (null when none is active), [kind] 3 hands that on as it is ([continuation] unused).
 */
class CombineCollector(
    continuation: Continuation<*>?,
    private val viewModel: SeriesViewModel,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            2 -> collector.emit((value as List<*>).filterIsInstance<Provider>().firstOrNull { it.isActive })
            else -> collector.emit(value)
        }
    }
}

/**
 * [SeriesLoadCollector2]'s collector ([kind] 2): with no active provider the former provider's load ends and the
 * screen stops loading and shows an empty library; an active provider's library is the given loadSeries' to show.
 */
class UpdateCollector(
    private val viewModel: SeriesViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2 && value == null) {
            // The load a former provider left running ends, as a newer provider's load would end it.
            viewModel.libraryLoad?.second?.cancel()
            viewModel.libraryLoad = null
            viewModel.selectedSeriesId = null
            viewModel.uiState.update { it.copy(isLoading = false, categories = emptyList(), selectedCategory = null, series = emptyList()) }
        }
    }
}
