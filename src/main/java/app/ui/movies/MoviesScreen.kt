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
