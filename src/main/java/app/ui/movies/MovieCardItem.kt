/*
 * Builds the item lambda for a lazy grid of movie cards, which the grid calls with an index into
 * movies. Cards share the focusState holder, so the first click on a card only focuses it, and a
 * second click on the same card calls onClick.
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
import app.fantasy.ui.MovieCard
import com.bririro.domain.model.Movie

/**
 * The index must be inside the movies list, because movies[index] throws otherwise.
 */
fun movieCardItem(
    movies: List<Movie>,
    isFavorite: (Movie) -> Boolean,
    uiState: MoviesUiState,
    selectedMovieId: Long?,
    focusRequester: FocusRequester,
    onClick: (Movie) -> Unit,
    onFocus: (Movie) -> Unit,
    onLongClick: (Movie) -> Unit,
    focusState: MutableState<Movie?>,
    hasFocus: MutableState<Boolean>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val movie = movies[index]
    val fav = isFavorite(movie)
    val focusedCard = focusState.value == movie
    var m: Modifier = Modifier
    // The selected movie takes the focus requester until the grid has focus.
    if (!hasFocus.value && selectedMovieId != null && movie.id == selectedMovieId) {
        m = m.focusRequester(focusRequester)
    }
    MovieCard(
        movie = movie,
        onClick = {
            if (focusedCard) {
                onClick(movie)
            } else {
                // Because focusedCard compares focusState with ==, this write makes the card
                // recompose as selected, and its next click opens it.
                focusState.value = movie
                onFocus(movie)
            }
        },
        modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(0.6666667f).then(m),
        onLongClick = { onLongClick(movie) },
        isFavorite = fav,
        cardStyle = uiState.cardStyle,
        isSelected = focusedCard,
    )
}
