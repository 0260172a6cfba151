package app.ui.series

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import app.ui.movies.FilterFactory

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

    /** The series screen's body, as the given ContentLoader (its series kind) composes it ([SeriesScreenBody]). */
    @JvmStatic
    @Composable
    fun seriesFilterContent(
        title: String, onOpenSeries: (com.bririro.domain.model.Series) -> Unit, viewModel: com.bririro.app.ui.screens.series.SeriesViewModel,
        onNavigate: (String) -> Unit, focusRequester: FocusRequester, uiState: androidx.compose.runtime.State<SeriesUiState>,
        focusedSeries: androidx.compose.runtime.MutableState<com.bririro.domain.model.Series?>,
        focusPending: androidx.compose.runtime.MutableState<Boolean>,
        openedSeries: androidx.compose.runtime.MutableState<com.bririro.domain.model.Series?>,
    ): Any {
        SeriesScreenBody(title, onOpenSeries, viewModel, onNavigate, focusRequester, uiState, focusedSeries, focusPending, openedSeries)
        return Unit
    }
}
