package app.ui.movies

import app.ui.favorites.FavoriteActions
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import kotlinx.coroutines.flow.update

internal suspend fun MoviesViewModel.loadMovieCategory(movie: Movie, category: Category) {
    // The membership result is written straight into relatedMovies, replacing whatever list was
    // there.
    val relatedMovies = FavoriteActions.updateCategoryMembership(
        movie.providerId,
        movie.id,
        category.id,
        ContentType.MOVIE,
        false,
        playbackHistoryRepository
    )
    _uiState.update { it.copy(relatedMovies = relatedMovies) }
}
