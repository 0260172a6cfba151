package app.sync

import app.ui.movies.MoviesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A value read from each state [source] emits, by [kind] (9: the movies screen's selected category name). */
class ProviderSyncStep(
    private val source: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            collector.emit(
                when (kind) {
                    9 -> (value as MoviesUiState).selectedCategoryName
                    else -> value
                }
            )
        }
    }
}
