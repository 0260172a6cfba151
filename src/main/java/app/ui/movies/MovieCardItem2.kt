/*
 * Renders one lazy-grid cell as a movie card for a given index. The movie list, predicate, style
 * and callbacks are fixed at construction, while the two MutableState holders are read during
 * composition, so changing them recomposes the card.
 */
package app.ui.movies

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.bririro.domain.model.Movie
import app.fantasy.ui.MovieCard

internal class MovieCardItem2(
    private val movies: List<Movie>,
    private val isSelected: (Movie) -> Boolean,
    private val style: MovieCardConfig,
    private val selectedMovieId: Long?,
    private val focusBorder: FocusRequester,
    private val onMovieClick: (Movie) -> Unit,
    private val onMovieFocus: (Movie?) -> Unit,
    private val onMovieLongClick: (Movie) -> Unit,
    private val selectedMovie: MutableState<Movie?>,
    private val isFocusSuppressed: MutableState<Boolean>
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // The index must lie in 0 until movies.size, otherwise the list lookup throws.
        val movie = movies[index]
        // This predicate's result feeds the card's isFavorite flag, not its isSelected flag.
        val isMovieSelected = isSelected(movie)
        // Compares with equals against the state's current movie; a null state value never
        // matches, so then no card is highlighted.
        val isSelectedMovie = selectedMovie.value == movie
        MovieCard(
            movie = movie,
            onClick = { onMovieClick(movie) },
            // The card of the remembered movie gets the focus requester unless focus restoring is suppressed
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(2f / 3f)
                .then(if (!isFocusSuppressed.value && movie.id == selectedMovieId) Modifier.focusRequester(focusBorder) else Modifier),
            onLongClick = { onMovieLongClick(movie) },
            isFavorite = isMovieSelected,
            cardStyle = style.cardStyle,
            isSelected = isSelectedMovie
        )
    }
}
