/*
 * Turns one set of lens inputs into movie lens rows and stores them in the view model's UI state.
 * The favourites and continue-watching rows are fetched from the repository by id. The top-rated,
 * fresh and recently added rows come straight from the inputs. Every row goes through buildLensRow
 * with the same set of favourite ids, and the resulting map replaces the previous lensRows.
 */
package app.ui.movies

import android.util.Log
import app.ui.lens.buildLensRow
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class MovieLensLoader(
    @JvmField val model: MoviesViewModel,
) {
    suspend fun load(inputs: MovieLensInputs) {
        // This is the full set of favourite movie ids, not cut to 18, so each row can mark any
        // favourite.
        val favoriteIds = inputs.favorites.asSequence()
            .filter { it.contentType == ContentType.MOVIE }
            .map { it.contentId }
            .toSet()
        val favoriteMovieIds = inputs.favorites.asSequence()
            .filter { it.contentType == ContentType.MOVIE }
            .sortedByDescending { it.addedAt }
            .map { it.contentId }
            .take(18)
            .toList()
        // Sorting comes before distinctBy, so each movie keeps its latest history entry and is
        // placed by its most recent watch.
        val continueMovieIds = inputs.history.asSequence()
            .filter { it.contentType == ContentType.MOVIE }
            .sortedByDescending { it.lastWatchedAt }
            .distinctBy { it.contentId }
            .map { it.contentId }
            .take(18)
            .toList()
        val favoriteMovies = if (favoriteMovieIds.isEmpty()) {
            emptyList()
        } else {
            // Only the repository flow's first emission is read, so later changes to these movies
            // do not refresh this row.
            model.orderByIds(model.movieRepository.getMoviesByIds(favoriteMovieIds).first(), favoriteMovieIds)
        }
        val favs = buildLensRow(favoriteMovies, favoriteIds, { it.id }, { it.categoryId })
        val continueMovies = if (continueMovieIds.isEmpty()) {
            emptyList()
        } else {
            model.orderByIds(model.movieRepository.getMoviesByIds(continueMovieIds).first(), continueMovieIds)
        }
        val cont = buildLensRow(continueMovies, favoriteIds, { it.id }, { it.categoryId })
        val topRated = inputs.topRated.size
        val newest = inputs.fresh.size
        val recent = inputs.recentlyAdded.size
        Log.i("VodLens", "Movies lens counts: favorites=${favs.size} continue=${cont.size} topRated=$topRated newest/fresh=$newest recentlyAdded=$recent")
        model.uiStateFlow.update { state ->
            state.copy(
                // Lenses without any movies are left out.
                lensRows = mapOf(
                    MovieLens.FAVORITES to favs,
                    MovieLens.CONTINUE to cont,
                    MovieLens.TOP_RATED to buildLensRow(inputs.topRated, favoriteIds, { it.id }, { it.categoryId }),
                    MovieLens.FRESH to buildLensRow(inputs.fresh, favoriteIds, { it.id }, { it.categoryId }),
                    MovieLens.RECENTLY_ADDED to buildLensRow(inputs.recentlyAdded, favoriteIds, { it.id }, { it.categoryId }),
                ).filterValues { it.isNotEmpty() },
            )
        }
    }
}
