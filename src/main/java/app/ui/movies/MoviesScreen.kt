package app.ui.movies

import app.fantasy.ui.MovieCard
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import coil3.compose.AsyncImage
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import com.bririro.domain.model.Movie

/**
 * Movies: categories (and the whole library) on the left, the chosen ones' posters on the right,
 * with the library filter and sort. Choosing a movie goes to [onOpenMovie] (its details).
 */
@Composable
fun MoviesScreen(
    onOpenMovie: (Movie) -> Unit,
    onNavigate: (String) -> Unit,
    title: String?,
    viewModel: MoviesViewModel = hiltViewModel(),
) {
    // The screen's body is the given ContentLoader's (kind 0: FilterFactory.movieFilterContent).
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val focusRequester = remember { FocusRequester() }
    val focusedMovie = remember { mutableStateOf<Movie?>(null) }
    val focusSuppressed = remember { mutableStateOf(false) }
    val openedMovie = remember { mutableStateOf<Movie?>(null) }
    ContentLoader(title ?: "Movies", onOpenMovie, viewModel, onNavigate, focusRequester, state, focusedMovie, focusSuppressed, openedMovie, 0)
        .invoke(currentComposer, 0)
}

/** The movies screen's body (ContentLoader kind 0): the library's layout with the given grid of [state]'s movies. */
@Composable
internal fun MoviesScreenBody(
    title: String,
    onOpenMovie: (Movie) -> Unit,
    viewModel: MoviesViewModel,
    onNavigate: (String) -> Unit,
    focusRequester: FocusRequester,
    uiState: androidx.compose.runtime.State<MoviesUiState>,
    focusedMovie: androidx.compose.runtime.MutableState<Movie?>,
    focusSuppressed: androidx.compose.runtime.MutableState<Boolean>,
    openedMovie: androidx.compose.runtime.MutableState<Movie?>,
) {
    val state by uiState
    LibraryScreenLayout(
        title = title,
        categories = state.categories.map { it.name },
        selectedCategoryName = state.selectedCategoryName,
        filter = state.filterType,
        sortBy = state.sortBy,
        isLoading = state.isLoading,
        onSelectCategory = viewModel::selectCategory,
        onFilter = viewModel::setLibraryFilter,
        onSort = viewModel::setLibrarySort,
        onNavigate = onNavigate,
    ) {
        // The grid's cells (loading, empty, a card a movie) are the given MoviesGridContentBuilder's.
        LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), modifier = Modifier.fillMaxSize()) {
            MoviesGridContentBuilder(
                state, state.movies, { movie: Movie -> movie.isFavorite }, null, focusRequester,
                { movie: Movie -> viewModel.selectMovie(movie); openedMovie.value = movie; onOpenMovie(movie) }, { _: Movie? -> }, { _: Movie -> },
                focusedMovie, focusSuppressed, 0,
            ).invoke(this)
        }
    }
}

/** The layout the movies and series screens share. */
@Composable
internal fun LibraryScreenLayout(
    title: String,
    categories: List<String>,
    selectedCategoryName: String?,
    filter: LibraryFilterType,
    sortBy: LibrarySortBy,
    isLoading: Boolean,
    onSelectCategory: (String?) -> Unit,
    onFilter: (LibraryFilterType) -> Unit,
    onSort: (LibrarySortBy) -> Unit,
    onNavigate: (String) -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, color = AppColors.Snow, style = MaterialTheme.typography.headlineSmall)
            Button(onClick = { onFilter(LibraryFilterType.entries[(filter.ordinal + 1) % LibraryFilterType.entries.size]) }) {
                Text("Filter: ${filter.name.lowercase().replace('_', ' ')}")
            }
            Button(onClick = { onSort(LibrarySortBy.entries[(sortBy.ordinal + 1) % LibrarySortBy.entries.size]) }) {
                Text("Sort: ${sortBy.name.lowercase().replace('_', ' ')}")
            }
            Button(onClick = { onNavigate("search") }) { Text("Search") }
        }
        if (isLoading) Text("Loading…", color = AppColors.TextSecondary)
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            LazyColumn(modifier = Modifier.width(260.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                item {
                    Button(onClick = { onSelectCategory(null) }, modifier = Modifier.fillMaxWidth()) {
                        Text(if (selectedCategoryName == null) "• All" else "All")
                    }
                }
                items(categories) { name ->
                    Button(onClick = { onSelectCategory(name) }, modifier = Modifier.fillMaxWidth()) {
                        Text(if (name == selectedCategoryName) "• $name" else name)
                    }
                }
            }
            content()
        }
    }
}
