package app.ui.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.ui.movies.FilterFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.movies.LibraryFilterAction
import app.ui.movies.LibraryHeaderRow
import app.ui.movies.LibraryPage
import app.ui.movies.LibraryPageAction
import app.ui.movies.LibraryScreenFrame
import app.ui.movies.LibraryScreenStates
import app.ui.movies.LocalLibraryScreenStates
import app.ui.movies.contentGroup
import app.ui.movies.restartGroup
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Series
import androidx.compose.ui.unit.dp

/** The series library's pieces, as its grid's items compose them (the movies' FilterFactory for series). */
object SeriesFilterFactory {
    /** The series library's search field. */
    @JvmStatic
    @Composable
    fun searchRowContent(query: String, onQueryChange: (String) -> Unit, focusRequester: FocusRequester, scope: LazyGridItemScope): Any {
        FilterFactory.LibrarySearchField(query, onQueryChange, focusRequester, "Search series")
        return Unit
    }

    /** The series library's loading item ([FilterFactory.scaledRowContent]). */
    @JvmStatic
    @Composable
    fun scaledRowContent(padding: Float, scope: LazyGridItemScope): Any = FilterFactory.scaledRowContent(padding, scope)

    /** The series library's filter row (SettingsFilterLambda, kind 2): the movie library's row ([FilterFactory.LibraryFilterRow]). */
    @JvmStatic
    @Composable
    fun createSeriesFilter(
        filterType: com.bririro.domain.model.LibraryFilterType, sortBy: com.bririro.domain.model.LibrarySortBy,
        onFilterSelected: (com.bririro.domain.model.LibraryFilterType) -> Unit, query: androidx.compose.runtime.MutableState<*>,
        searchVisible: androidx.compose.runtime.MutableState<*>, state: SeriesUiState, onSortClick: () -> Unit,
        sortVisible: androidx.compose.runtime.MutableState<*>, scope: LazyGridItemScope,
    ): Any {
        FilterFactory.LibraryFilterRow(filterType, sortBy, onFilterSelected, onSortClick)
        return Unit
    }

    /** The series screen's body, as the given ContentLoader (its series kind) composes it: the title over the given library page ([libraryPageContent]). */
    @JvmStatic
    @Composable
    fun seriesFilterContent(
        title: String, onOpenSeries: (com.bririro.domain.model.Series) -> Unit, viewModel: com.bririro.app.ui.screens.series.SeriesViewModel,
        onNavigate: (String) -> Unit, focusRequester: FocusRequester, uiState: androidx.compose.runtime.State<SeriesUiState>,
        focusedSeries: androidx.compose.runtime.MutableState<com.bririro.domain.model.Series?>,
        focusPending: androidx.compose.runtime.MutableState<Boolean>,
        openedSeries: androidx.compose.runtime.MutableState<com.bririro.domain.model.Series?>,
    ): Any {
        // The screen's title over the given library page (LibraryPageAction's series kind), the grid states handed down.
        CompositionLocalProvider(LocalLibraryScreenStates provides LibraryScreenStates(focusedSeries, focusPending, openedSeries)) {
            LibraryScreenFrame(title) {
                val state = uiState.value
                libraryPageContent(
                    state, state.filterType, viewModel::setLibraryFilter, state.sortBy, viewModel::setLibrarySort, state.searchQuery, viewModel::setSearchQuery,
                    { series -> openedSeries.value = series; onOpenSeries(series) }, { series -> focusedSeries.value = series },
                    { series -> openedSeries.value = series; onOpenSeries(series) },
                    viewModel::selectCategory, { _ -> }, { _ -> },
                    { viewModel.refreshTrigger.value += 1 }, { viewModel.refreshTrigger.value += 1 }, { viewModel.refreshTrigger.value += 1 },
                    { onNavigate("search") }, { viewModel.dismissCategoryOptions() },
                    focusRequester, currentComposer, 0, 0,
                )
            }
        }
        return Unit
    }

    // ── The series library page's pieces in compiled form (app.ui.movies.LibraryPages.kt): the given LibraryPageAction
    // (its series kind), LibraryStateCollector (kinds 0-2, through SeriesLibraryActions) and LibraryFilterAction (its
    // series kind) recompose or compose them; the same positions as the movies' (FilterFactory.libraryPageContent) ──

    /** The series library page: the header, the categories and the grid ([SeriesLibraryActions]); [LibraryPageAction] recomposes it. */
    @JvmStatic
    fun libraryPageContent(
        state: SeriesUiState, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Series) -> Unit, onItemFocus: (Series?) -> Unit, onItemLongClick: (Series) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int,
    ) = restartGroup(
        composer, 0x534c5031,
        LibraryPageAction(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            navigator, changed or 1, changed1, 1),
    ) {
        val showAll = { onCategoryClick(null) }
        val focusGrid = { navigator.requestFocus(); Unit }
        LibraryPage(
            state.isLoading,
            header = {
                SeriesLibraryActions.LibraryContent(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick,
                    onItemFocus, onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch,
                    onDismiss, showAll, focusGrid, navigator, currentComposer, 0, 0, 0)
            },
            categories = {
                SeriesLibraryActions.LibraryList(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick,
                    onItemFocus, onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch,
                    onDismiss, showAll, focusGrid, navigator, currentComposer, 0, 0, 0)
            },
            grid = {
                SeriesLibraryActions.LibraryGrid(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick,
                    onItemFocus, onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch,
                    onDismiss, showAll, focusGrid, navigator, currentComposer, 0, 0, 0)
            },
        )
    }

    /** The series library header's filter row (the given [LibraryFilterAction]'s series kind composes it): as the movies' ([FilterFactory.libraryFilterContent]). */
    @JvmStatic
    fun libraryFilterContent(
        filterType: LibraryFilterType, sortBy: LibrarySortBy, query: String, filterLabel: String, sortLabel: String, placeholder: String,
        state: SeriesUiState, categoryNames: List<*>, selectedCategoryName: String?, onFilterTypeChange: (LibraryFilterType) -> Unit,
        navigator: FocusRequester, onSearch: () -> Unit, onShowAll: () -> Unit, onSortByChange: (LibrarySortBy) -> Unit,
        focused: MutableState<*>, selectedCategoryId: Long?, onQueryChange: (String) -> Unit, onCategoryClick: (String?) -> Unit,
        onItemClick: (Series) -> Unit, focusSuppressed: MutableState<*>, opened: MutableState<*>, composer: Composer, changed: Int,
    ): Any = contentGroup(composer) {
        LibraryHeaderRow(filterType, sortBy, filterLabel, sortLabel, onFilterTypeChange, onSortByChange, onSearch)
    }

    /**
     * A column of series shelves (the given ScreenContentBuilder, kind 1): as the movies' ([FilterFactory.buildMovieContent]),
     * with series cards.
     */
    @JvmStatic
    fun buildSeriesContent(
        state: SeriesUiState, onFavorites: () -> Unit, favorites: List<*>, items: List<*>, onSelect: (Any) -> Unit,
        fresh: List<*>, onFresh: () -> Unit, recent: List<*>, onRecent: () -> Unit, top: List<*>, onTop: () -> Unit, counts: Map<*, *>, focused: MutableState<*>, scope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer, changed: Int,
    ): Any = contentGroup(composer) {
        androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(16.dp)) {
            if (favorites.isNotEmpty()) {
                FilterFactory.FavoritesHeader({ onFavorites() }, null)
                SeriesShelfCards(favorites, onSelect)
            }
            SeriesShelfCards(items, onSelect)
            listOf(Triple("Fresh", fresh, onFresh), Triple("Recently added", recent, onRecent), Triple("Top rated", top, onTop))
                .filter { it.second.isNotEmpty() }
                .forEach { (title, shelf, onHeader) ->
                    androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                        androidx.tv.material3.Button(onClick = onHeader) { androidx.tv.material3.Text(title, style = androidx.tv.material3.MaterialTheme.typography.titleMedium) }
                        SeriesShelfCards(shelf, onSelect)
                    }
                }
        }
    }

    /** A row of series cards, each going to [onClick]. */
    @androidx.compose.runtime.Composable
    private fun SeriesShelfCards(items: List<*>, onClick: (Any) -> Unit) {
        androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)) {
            items(items.filterIsInstance<Series>().size) { index ->
                val series = items.filterIsInstance<Series>()[index]
                app.fantasy.ui.SeriesCard(series = series, onClick = { onClick(series) })
            }
        }
    }
}
