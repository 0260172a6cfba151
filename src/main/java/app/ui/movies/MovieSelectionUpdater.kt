/*
 * Calls FavoriteActions.removeFavorite for the movie, then stores a copy of it with isFavorite =
 * false as the selected movie.
 */
package app.ui.movies

import app.ui.favorites.FavoriteActions
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import kotlinx.coroutines.flow.update

internal suspend fun MoviesViewModel.updateMovieSelection(movie: Movie) {
    FavoriteActions.removeFavorite(
        movie.providerId,
        movie.id,
        ContentType.MOVIE,
        false,
        favoritesRepository
    )
    // If removeFavorite throws, this update is never reached.
    _uiState.update {
        it.copy(
            selectedMovie = movie.copy(isFavorite = false)
        )
    }
}
