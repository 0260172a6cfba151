package app.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The movie favourite toggle's two jobs (ActionDispatcher, kind 20, launches one on the movies view model's scope; the
// compiled form hands in a null continuation).

/** Adds [movie] to its provider's favourites. */
class AddFavoriteTask(private val movie: Movie, private val viewModel: MoviesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.favoriteRepository.addFavorite(movie.providerId, movie.id, ContentType.MOVIE, null)
    }
}

/** Removes [movie] from its provider's favourites. */
class RemoveFavoriteTask(private val movie: Movie, private val viewModel: MoviesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.favoriteRepository.removeFavorite(movie.providerId, movie.id, ContentType.MOVIE, null)
    }
}
