package app.ui.movies

import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory

/** The movie library's lenses (MovieLensLoader's rows). */
enum class MovieLens { FAVORITES, CONTINUE, TOP_RATED, FRESH, RECENTLY_ADDED }

/**
 * What the lenses are built from for one provider (MoviesViewModel.lensInputs): its favourites and playback
 * history, and its best rated, newest and most recently added movies.
 */
data class MovieLensInputs(
    val favorites: List<Favorite>,
    val history: List<PlaybackHistory>,
    val topRated: List<Movie>,
    val fresh: List<Movie>,
    val recentlyAdded: List<Movie>,
)
