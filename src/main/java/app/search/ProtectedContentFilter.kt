/*
 * Adapts a flow of raw search results into UI state. Each emitted result is filtered by parental
 * level and forwarded to the upstream collector, marked as a completed search with an active
 * provider.
 */
package app.search

import kotlinx.coroutines.flow.FlowCollector
import app.command.SearchContentResult

class ProtectedContentFilter(
	private val upstream: FlowCollector<SearchUiState>,
	private val filterLevel: Int,
	private val query: String,
	private val unlockedCategoryIds: Set<Long>,
) : FlowCollector<SearchContentResult> {
	override suspend fun emit(value: SearchContentResult) {
		// Above level 1, adult and user-protected items are hidden.
		val channels = if (filterLevel <= 1) value.channels else value.channels.filter { !it.isAdult && !it.isUserProtected }
		// For example, at level 2 a movie with isAdult false but isUserProtected true is dropped,
		// while at level 0 or 1 every item passes through unchanged.
		val movies = if (filterLevel <= 1) value.movies else value.movies.filter { !it.isAdult && !it.isUserProtected }
		val series = if (filterLevel <= 1) value.series else value.series.filter { !it.isAdult && !it.isUserProtected }
		// queryLength comes from the query given at construction, not from the emitted result.
		upstream.emit(
			SearchUiState(
				channels = channels,
				movies = movies,
				series = series,
				hasSearched = true,
				parentalControlLevel = filterLevel,
				hasActiveProvider = true,
				queryLength = query.length,
				unlockedCategoryIds = unlockedCategoryIds,
			)
		)
	}
}
