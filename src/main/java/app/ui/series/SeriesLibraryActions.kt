package app.ui.series

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.ui.movies.LibraryCategoryColumn
import app.ui.movies.LibraryFilterAction
import app.ui.movies.LibraryScreenStates
import app.ui.movies.currentLibraryScreenStates
import app.ui.movies.MoviesGridContentBuilder
import app.ui.movies.libraryLabel
import app.ui.movies.restartGroup
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Series

/**
 * The series library page's header, grid and category list in compiled form, as the given [LibraryStateCollector]
 * (kinds 0, 1, 2) recomposes them; each takes every value and action of the page (SeriesFilterFactory.libraryPageContent's,
 * then All and the grid's focus).
 */
object SeriesLibraryActions {
    /** The header: its filter row through the given [LibraryFilterAction] (the series kind). */
    @JvmStatic
    fun LibraryContent(
        state: SeriesUiState, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Series) -> Unit, onItemFocus: (Series?) -> Unit, onItemLongClick: (Series) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        onShowAll: () -> Unit, onFocusGrid: () -> Unit, navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = restartGroup(
        composer, 0x534c4330,
        LibraryStateCollector(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            onShowAll, onFocusGrid, navigator, changed or 1, changed1, changed2, 0),
    ) {
        val states = currentLibraryScreenStates()
        LibraryFilterAction(
            filterType, sortBy, query, libraryLabel(filterType), libraryLabel(sortBy), "Search series", state, state.categories.map { it.name },
            state.selectedCategoryName, onFilterTypeChange, navigator, onSearch, onShowAll, onSortByChange, states.focused,
            state.selectedCategory?.id, onQueryChange, onCategoryClick, onItemClick, states.focusSuppressed, states.opened, 1,
        ).invoke(currentComposer, 0)
    }

    /** The series grid ([MoviesGridContentBuilder], mode 1). */
    @JvmStatic
    fun LibraryGrid(
        state: SeriesUiState, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Series) -> Unit, onItemFocus: (Series?) -> Unit, onItemLongClick: (Series) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        onShowAll: () -> Unit, onFocusGrid: () -> Unit, navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = restartGroup(
        composer, 0x534c4731,
        LibraryStateCollector(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            onShowAll, onFocusGrid, navigator, changed or 1, changed1, changed2, 1),
    ) {
        val states = currentLibraryScreenStates()
        LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), modifier = Modifier.fillMaxWidth()) {
            MoviesGridContentBuilder(
                state, state.series, { series: Series -> series.isFavorite }, null, navigator,
                onItemClick, onItemFocus, onItemLongClick, states.focused, states.focusSuppressed, 1,
            ).invoke(this)
        }
    }

    /** The series categories' list (All, then each category). */
    @JvmStatic
    fun LibraryList(
        state: SeriesUiState, filterType: LibraryFilterType, onFilterTypeChange: (LibraryFilterType) -> Unit,
        sortBy: LibrarySortBy, onSortByChange: (LibrarySortBy) -> Unit, query: String, onQueryChange: (String) -> Unit,
        onItemClick: (Series) -> Unit, onItemFocus: (Series?) -> Unit, onItemLongClick: (Series) -> Unit,
        onCategoryClick: (String?) -> Unit, onCategoryLongClick: (String?) -> Unit, onCategoryFocus: (String?) -> Unit,
        onLoadMore: () -> Unit, onRetry: () -> Unit, onRefresh: () -> Unit, onSearch: () -> Unit, onDismiss: () -> Unit,
        onShowAll: () -> Unit, onFocusGrid: () -> Unit, navigator: FocusRequester, composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = restartGroup(
        composer, 0x534c4c32,
        LibraryStateCollector(state, filterType, onFilterTypeChange, sortBy, onSortByChange, query, onQueryChange, onItemClick, onItemFocus,
            onItemLongClick, onCategoryClick, onCategoryLongClick, onCategoryFocus, onLoadMore, onRetry, onRefresh, onSearch, onDismiss,
            onShowAll, onFocusGrid, navigator, changed or 1, changed1, changed2, 2),
    ) {
        LibraryCategoryColumn(state.categories.map { it.name }, state.selectedCategoryName, onCategoryClick, onShowAll)
    }
}
