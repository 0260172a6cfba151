/*
 * Collects the repository flow observed for a given movie list, ignoring every emitted value.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Movie
import kotlinx.coroutines.flow.collect

private class MovieListCollector(private val viewModel: MoviesViewModel) {
    suspend fun collect(list: List<Movie>) {
        // collect() suspends until the flow completes or the coroutine is cancelled.
        viewModel.movieRepository.observeMovies(list).collect()
    }
}
