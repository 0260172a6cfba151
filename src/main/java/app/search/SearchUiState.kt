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
    // The search's inputs (SearchViewModel's results flow): the settled query, the filter, the chosen tab, the active
    // provider and its favourites, which the channel results mark.
    val query: String = "",
    val filter: ChannelFilter = ChannelFilter.ALL,
    val selectedTabIndex: Int = 0,
    val activeProviderId: Long? = null,
    val favoriteIds: Set<Long> = emptySet(),
) {
    /** Whether the search has run to its end (the flows set it as hasSearched). */
    val searchCompleted: Boolean get() = hasSearched

    /** What a search found ([results]: its channels, movies and series, loading and parental marks) under this state's inputs. */
    fun copy(results: SearchUiState): SearchUiState =
        results.copy(query = query, filter = filter, selectedTabIndex = selectedTabIndex, activeProviderId = activeProviderId, favoriteIds = favoriteIds)
}
