/*
 * Suspend block that passes the movie's provider and id, the MOVIE type and true to
 * EditorActionType.updateFavorite, then stores a copy of the movie marked as favorite in
 * selectedMovie.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import editor.EditorActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MovieDetailsLoader(
    val movie: Movie,
    val viewModel: MoviesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EditorActionType.updateFavorite(
            movie.providerId,
            movie.id,
            ContentType.MOVIE,
            true,
            viewModel.favoriteRepository
        )
        // Reached only if updateFavorite returns without throwing.
        viewModel._uiState.update { it.copy(selectedMovie = movie.copy(isFavorite = true)) }
    }
}
