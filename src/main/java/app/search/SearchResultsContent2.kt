/*
 * Builds the search screen's lazy list, where a header always comes first and a body chosen from
 * the UI state follows. With no active provider the body is the empty-state item, and with fewer
 * than two query characters it is the error-state item. Otherwise it shows either a no-results
 * item, or a result count followed by whole sections for the all tab or one row per item for a
 * single tab. The PIN-related state holders are handed unchanged to every section and item
 * composable.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.search.ChannelFilter as SearchTab
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

class SearchResultsContent2(
	private val channels: List<Channel>,
	private val movies: List<Movie>,
	private val series: List<Series>,
	private val viewModel: SearchViewModel,
	private val analytics: androidx.compose.ui.focus.FocusRequester,
	private val query: String,
	private val queryState: State<*>,
	private val selectedTab: State<SearchTab>,
	private val headerState: State<*>,
	private val uiState: State<SearchUiState>,
	private val onChannelClick: (Channel) -> Unit,
	private val channelFocusState: State<*>,
	private val channelPreviewState: State<*>,
	private val pendingChannel: MutableState<*>,
	private val showPinDialog: MutableState<*>,
	private val pinValue: MutableState<*>,
	private val pinError: MutableState<*>,
	private val pinTargetId: MutableState<*>,
	private val pinTargetType: MutableState<*>,
	private val pinTargetCategoryId: MutableState<*>,
	private val onMovieClick: (Movie) -> Unit,
	private val pendingMovie: MutableState<*>,
	private val onSeriesClick: (Series) -> Unit,
	private val pendingSeries: MutableState<*>,
) : Function1<LazyListScope, Unit> {
	/**
	 * The uiState and selectedTab values are read while the list content is built, so the branch
	 * taken follows their state at that moment.
	 */
	override fun invoke(scope: LazyListScope) {
		scope.item {
			SearchHeader(viewModel, analytics, query, queryState, selectedTab, headerState, uiState)
		}
		if (!uiState.value.hasActiveProvider) {
			scope.item { with(SearchItemComposables) { emptyStateItem() } }
		} else if (uiState.value.queryLength >= 2) {
			// No-results appears only once searchCompleted is true and all three lists are empty.
			// Before completion, the count and sections path is taken even when the lists are
			// empty.
			if (uiState.value.searchCompleted && uiState.value.channels.isEmpty() && uiState.value.movies.isEmpty() && uiState.value.series.isEmpty()) {
				scope.item { SearchNoResults(queryState) }
			} else {
				scope.item { SearchResultCount(uiState) }
				when (selectedTab.value) {
					// In the all tab, each non-empty kind becomes a single list item holding its
					// whole section, which reads its data from uiState.
					SearchTab.ALL -> {
						if (uiState.value.channels.isNotEmpty()) {
							scope.item {
								ChannelResultsSection(
									uiState, onChannelClick, channelFocusState, channelPreviewState, pendingChannel,
									showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId,
								)
							}
						}
						if (uiState.value.movies.isNotEmpty()) {
							scope.item {
								MovieResultsSection(
									uiState, onMovieClick, pendingMovie,
									showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId,
								)
							}
						}
						if (uiState.value.series.isNotEmpty()) {
							scope.item {
								SeriesResultsSection(
									uiState, onSeriesClick, pendingSeries,
									showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId,
								)
							}
						}
					}
					else -> {
						// A single tab lists its items one by one under a tab title.
						scope.item { SearchTabTitle(selectedTab) }
						when (selectedTab.value) {
							SearchTab.ALL -> {}
							SearchTab.LIVE -> {
								// Single tabs list the constructor's lists rather than uiState's
								// and key rows by id, so rows keep their identity when results
								// change. A duplicate id within one list would make the lazy list
								// throw.
								scope.items(channels, key = { it.id }) { channel ->
									ChannelResultItem(
										channel, uiState, onChannelClick, channelFocusState, channelPreviewState, pendingChannel,
										showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId,
									)
								}
							}
							SearchTab.MOVIES -> {
								scope.items(movies, key = { it.id }) { movie ->
									MovieResultItem(
										movie, uiState, onMovieClick, pendingMovie,
										showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId,
									)
								}
							}
							SearchTab.SERIES -> {
								scope.items(series, key = { it.id }) { item ->
									SeriesResultItem(
										item, uiState, onSeriesClick, pendingSeries,
										showPinDialog, pinValue, pinError, pinTargetId, pinTargetType, pinTargetCategoryId,
									)
								}
							}
						}
					}
				}
			}
		} else {
			// For example, a one-character query gives a queryLength of 1, which is below 2, so
			// only the header and this item are shown.
			scope.item { with(SearchItemComposables) { errorStateItem() } }
		}
	}
}
