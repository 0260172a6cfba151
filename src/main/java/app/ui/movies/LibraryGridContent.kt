/*
 * Emits the library screen's lazy-grid items into a LazyGridScope when invoked. The movie and
 * series branches run the same sequence. First comes a header item built from the UI state, then a
 * filter bar unless the state hides it. A search bar is added only while filterExpanded holds
 * true. Last comes either a single loading item or one grid item per entry of items. The callbacks
 * and the other MutableState holders are passed through to the item content objects untouched;
 * filterExpanded is the only state read here.
 */
package app.ui.movies

import app.ui.compose.SettingsFilterLambda as ScreenLambda3
import app.coroutine.adapters.ArityDispatcher
import app.ui.series.SeriesItemKeyMapper
import app.ui.player.IndexedListAccessor
import app.ui.series.SeriesGridItemContent
import app.ui.series.SeriesMappingFunction
import app.ui.series.SeriesUiState
import app.fantasy.ui2.MappingFunction
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

/**
 * Lazy grid content of the library screen: [mode] 0 builds the movies grid,
 * any other value builds the series grid.
 */
class LibraryGridContent(
    val source: Any,
    val items: List<Any>,
    val filterType: LibraryFilterType,
    val sortBy: LibrarySortBy,
    val onFilterChange: (Any) -> Unit,
    val filterExpanded: androidx.compose.runtime.MutableState<*>,
    val sortExpanded: androidx.compose.runtime.MutableState<*>,
    val onSortChange: () -> Unit,
    val searchState: androidx.compose.runtime.MutableState<*>,
    val query: String,
    val onQueryChange: (Any) -> Unit,
    val modifier: androidx.compose.ui.focus.FocusRequester,
    val padding: Float,
    val onItemClick: (Any) -> Unit,
    val pageSize: Long?,
    val onLoadMore: (Any) -> Unit,
    val onRetry: (Any) -> Unit,
    val onFavoriteToggle: (Any) -> Unit,
    val gridState: androidx.compose.runtime.MutableState<*>,
    val mode: Int,
    ) : (Any) -> Any {

    /**
     * Builds the items as a side effect on the scope and always returns Unit, whichever branch
     * runs.
     */
    override fun invoke(p1: Any): Any {
        // The receiver is cast to androidx.compose.foundation.lazy.grid.LazyGridScope; any other scope type throws ClassCastException before
        // anything is emitted.
        val q = p1 as androidx.compose.foundation.lazy.grid.LazyGridScope
        when (mode) {
            0 -> {
                // With mode 0 the source must be a MoviesUiState; a series state here throws
                // ClassCastException before any item is added.
                val state = source as MoviesUiState
                q.item(span = MoviesLambdas(0), content = androidx.compose.runtime.internal.composableLambdaInstance(-1341611261, true, ArityDispatcher(7, state)))
                // The search bar sits inside this check, so it never appears while the filter bar
                // is hidden, even if filterExpanded is true.
                if (!state.isFilterBarHidden) {
                    val filterBar = ScreenLambda3(filterType, sortBy, onFilterChange, filterExpanded, sortExpanded, state, onSortChange, searchState, 1)
                    q.item(span = MappingFunction(18), content = androidx.compose.runtime.internal.composableLambdaInstance(1729477982, true, filterBar))
                    // The state value is cast to Boolean, so a null or non-Boolean value throws
                    // here.
                    if (filterExpanded.value as Boolean) {
                        // The final constructor argument is 0 here and 1 in the series branch;
                        // everything else passed is the same.
                        val searchBar = DispatchLambda2(query, onQueryChange, modifier, 0)
                        q.item(span = MappingFunction(19), content = androidx.compose.runtime.internal.composableLambdaInstance(-1722424839, true, searchBar))
                    }
                }
                // While loading, only the loading item is emitted and items is ignored, even when
                // it already holds entries.
                if (state.isLoading) {
                    q.item(span = MappingFunction(20), content = androidx.compose.runtime.internal.composableLambdaInstance(-1877748523, true, LoadingGridContent(0, padding)))
                } else {
                    val inner = MovieGridItemContent(items, onItemClick, state, pageSize, modifier, onLoadMore, onRetry, onFavoriteToggle, gridState, filterExpanded)
                    // One grid cell is emitted per entry, so an empty items list adds nothing
                    // after the header and filter items. Keys and content types are derived from
                    // the same list by index.
                    q.items(items.size, ListItemKey(MappingFunction(21), 0, items), contentType = IndexedListAccessor(25, items), itemContent = androidx.compose.runtime.internal.composableLambdaInstance(-1117249557, true, inner))
                }
                return Unit
            }
            else -> {
                // Every mode other than 0, including negative values, reaches this branch, so the
                // source must then be a SeriesUiState.
                val state = source as SeriesUiState
                q.item(span = SeriesMappingFunction(0), content = androidx.compose.runtime.internal.composableLambdaInstance(-1415046885, true, ArityDispatcher(13, state)))
                if (!state.isFilterBarHidden) {
                    val filterBar = ScreenLambda3(filterType, sortBy, onFilterChange, filterExpanded, sortExpanded, state, onSortChange, searchState, 2)
                    q.item(span = SeriesMappingFunction(1), content = androidx.compose.runtime.internal.composableLambdaInstance(1656042358, true, filterBar))
                    if (filterExpanded.value as Boolean) {
                        val searchBar = DispatchLambda2(query, onQueryChange, modifier, 1)
                        q.item(span = SeriesMappingFunction(2), content = androidx.compose.runtime.internal.composableLambdaInstance(-1795860463, true, searchBar))
                    }
                }
                if (state.isLoading) {
                    q.item(span = SeriesMappingFunction(3), content = androidx.compose.runtime.internal.composableLambdaInstance(-1951184147, true, LoadingGridContent(1, padding)))
                } else {
                    val inner2 = SeriesGridItemContent(items, onItemClick, state, pageSize, modifier, onLoadMore, onRetry, onFavoriteToggle, gridState, filterExpanded)
                    // Mirrors the movie grid call, counting from items.size, but uses the series
                    // key and content-type mappers.
                    q.items(items.size, ListItemKey(SeriesMappingFunction(4), 22, items), contentType = SeriesItemKeyMapper(18, items), itemContent = androidx.compose.runtime.internal.composableLambdaInstance(-1117249557, true, inner2))
                }
                return Unit
            }
        }
    }
}
