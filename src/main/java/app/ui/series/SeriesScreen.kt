package app.ui.series

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.ui.movies.MoviesGridContentBuilder
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Series

/**
 * Series: categories (and the whole library) on the left, the chosen ones' posters on the right,
 * with the library filter and sort. Choosing a series goes to [onOpenSeries] (its seasons).
 */
@Composable
fun SeriesScreen(
    onOpenSeries: (Series) -> Unit,
    onNavigate: (String) -> Unit,
    title: String?,
    viewModel: SeriesViewModel = hiltViewModel(),
) {
    // The screen's body is the given ContentLoader's (its series kind: SeriesFilterFactory.seriesFilterContent).
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    val focusedSeries = remember { mutableStateOf<Series?>(null) }
    val focusPending = remember { mutableStateOf(false) }
    val openedSeries = remember { mutableStateOf<Series?>(null) }
    app.ui.movies.ContentLoader(title ?: "Series", onOpenSeries, viewModel, onNavigate, focusRequester, state, focusedSeries, focusPending, openedSeries, 1)
        .invoke(currentComposer, 0)
}

/** The series screen's header (app/pin/ScreenContentLambda's default branch): the query goes to [viewModel] and [onQuery]. */
@Composable
fun seriesScreen(viewModel: SeriesViewModel, onQuery: (String) -> Unit, focusRequester: androidx.compose.ui.focus.FocusRequester, items: androidx.compose.runtime.State<*>, query: androidx.compose.runtime.MutableState<Any?>, filterOpen: androidx.compose.runtime.MutableState<Any?>, sortOpen: androidx.compose.runtime.MutableState<Any?>, scope: androidx.compose.foundation.layout.ColumnScope): Any =
    app.ui.compose.LibraryHeaderContent({ viewModel.setSearchQuery(it); onQuery(it) }, focusRequester, (items.value as? Collection<*>)?.size, query, filterOpen, sortOpen, scope)
