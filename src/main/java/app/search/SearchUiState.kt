package app.search

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

/**
 * Defaults describe the state before any search: no results, not loading, no provider.
 */
data class SearchUiState(
    val channels: List<Channel> = emptyList(),
    val movies: List<Movie> = emptyList(),
    val series: List<Series> = emptyList(),
    val isLoading: Boolean = false,
    val hasSearched: Boolean = false,
    val parentalControlLevel: Int = 0,
    val hasActiveProvider: Boolean = false,
    val queryLength: Int = 0,
    val unlockedCategoryIds: Set<Long> = emptySet<Long>(),
) {
    /** Whether the search has run to its end (the flows set it as hasSearched). */
    val searchCompleted: Boolean get() = hasSearched
}
