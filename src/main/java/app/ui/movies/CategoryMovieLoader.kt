/*
 * Suspend block that updates a movie's category membership through the view model's favorite
 * repository, then publishes the returned list to the screen state.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import editor.EditorActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class CategoryMovieLoader(
    val movie: Movie,
    val category: Category,
    val viewModel: MoviesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val movies = EditorActionType.updateCategoryMembership(
            movie.providerId,
            movie.id,
            category.id,
            ContentType.MOVIE,
            true,
            viewModel.favoriteRepository
        )
        // update applies the copy atomically to the current state, so only
        // focusedMovieCategoryMovies changes and all other fields keep their values.
        viewModel._uiState.update { it.copy(focusedMovieCategoryMovies = movies) }
    }
}
