/*
 * Calls FavoriteActions.updateCategoryMembership for a movie and category with the flag false,
 * then publishes the list it returns as relatedMovies in the UI state. MovieCategoryLoader wraps
 * that call as a suspend block taking a CoroutineScope.
 */
package app.ui.movies

import app.ui.favorites.FavoriteActions
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun MoviesViewModel.loadMovieCategory(movie: Movie, category: Category) {
    val relatedMovies = FavoriteActions.updateCategoryMembership(
        movie.providerId,
        movie.id,
        category.id,
        ContentType.MOVIE,
        false,
        favoritesRepository
    )
    // update retries its copy against the latest state value, so other fields changed at the same
    // time are kept.
    _uiState.update { it.copy(relatedMovies = relatedMovies) }
}

/** The group picker's removal as the coroutine block its handler launches: [loadMovieCategory] of [movie] from [category]. */
class MovieCategoryLoader(
    val movie: Movie,
    val category: Category,
    val viewModel: MoviesViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMovieCategory(movie, category)
}
