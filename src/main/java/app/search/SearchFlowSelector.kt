/*
 * Picks which flow to forward to a collector from the mode fixed at construction. Mode 0 emits a
 * provider's unlocked ids, mode 1 emits search history for a scope and provider, and any other
 * mode runs the content search. The untyped value is cast per mode, so callers must pass a
 * Provider?, a Pair of scope and Long?, or SearchFilterParams to match, or a ClassCastException
 * follows. The search path builds one flow per content kind, combines them and hands the result to
 * RecordingFilterFlow together with the filter's level and unlocked ids.
 */
package app.search

import app.command.ErrorRecoveryLambda
import app.command.FavoriteListOptions
import app.command.SearchContentResult
import app.command.SearchTab
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Provider
import com.bririro.domain.model.SearchHistoryScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SearchFlowSelector(
    val viewModel: SearchViewModel,
    val mode: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?,
) {
        when (mode) {
            0 -> {
                // A null provider yields a single empty set instead of observing anything.
                val flow = (value as Provider?)?.let { viewModel.parentalControl.observeUnlockedIds(it.id) } ?: flowOf(emptySet<Long>())
                collector.emitAll(flow)
            }
            1 -> {
                val params = value as Pair<*, *>
                val scope = params.first as SearchHistoryScope
                // The provider id may be null and is passed on unchanged.
                val providerId = params.second as Long?
                val historyFlow = viewModel.preferences.searchHistoryFlowFor(scope, providerId)
                collector.emitAll(historyFlow)
            }
            else -> {
                val params = value as SearchFilterParams
                val provider = params.provider
                val query = params.query

                // With no provider, or a raw query under two characters, no repository is queried
                // and one SearchUiState carrying only the inputs is emitted. For example, query
                // "a" gives queryLength 1.
                val resultFlow = if (provider != null && query.length >= 2) {
                    val repository = viewModel.providerSettings
                    val id = provider.id
                    // Maps the filter's tab position onto the repository search tab.
                    val effectiveTab = when (params.tab.ordinal) {
                        0 -> SearchTab.ALL
                        1 -> SearchTab.LIVE
                        2 -> SearchTab.MOVIES
                        3 -> SearchTab.SERIES
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val filteredQuery = query.trim()
                    // The length is checked again after trimming, so " a " (raw length 3) passes
                    // the first check but trims to "a" and emits one empty SearchContentResult.
                    val searchFlow = if (filteredQuery.length < 2) {
                        flowOf(SearchContentResult())
                    } else {
                        // Each kind is searched only on ALL or its own tab. Otherwise a flow of
                        // one empty list is used, so combine always has three sources that each
                        // emit.
                        val channelFlow = if (effectiveTab == SearchTab.ALL || effectiveTab == SearchTab.LIVE) repository.channelRepository.searchChannels(filteredQuery, id) else flowOf(emptyList())
                        val movieFlow = if (effectiveTab == SearchTab.ALL || effectiveTab == SearchTab.MOVIES) repository.movieRepository.searchMovies(filteredQuery, id) else flowOf(emptyList())
                        val seriesFlow = if (effectiveTab == SearchTab.ALL || effectiveTab == SearchTab.SERIES) repository.seriesRepository.searchSeries(filteredQuery, id) else flowOf(emptyList())
                        // combine emits only once all three flows have emitted, then passes the
                        // latest lists to FavoriteListOptions as its transform. Errors from the
                        // chain go to ErrorRecoveryLambda.
                        combine(channelFlow, movieFlow, seriesFlow, FavoriteListOptions(4, 0, null))
                            .catch(ErrorRecoveryLambda(repository, null, 3))
                    }
                    // The untrimmed query is passed here, not filteredQuery.
                    RecordingFilterFlow(searchFlow, params.level, query, params.unlockedCategoryIds)
                } else {
                    flowOf(
                        SearchUiState(
                            parentalControlLevel = params.level,
                            hasActiveProvider = provider != null,
                            queryLength = query.length,
                            unlockedCategoryIds = params.unlockedCategoryIds
                        )
                    )
                }
                collector.emitAll(resultFlow)
            }
        }
    }
}
