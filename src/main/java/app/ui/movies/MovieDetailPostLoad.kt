package app.ui.movies

import com.bririro.app.ui.screens.movies.MovieDetailViewModel
import com.bririro.domain.model.ExternalRatingValue
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.Movie
import java.util.Locale
import kotlinx.coroutines.flow.update

/** After the details are shown: the ratings the movie carries (the provider's TMDB score). */
internal fun MovieDetailPostLoad(model: MovieDetailViewModel, movie: Movie) {
    val tmdb = movie.rating.takeIf { it > 0f }?.let { ExternalRatingValue("TMDB", String.format(Locale.ROOT, "%.1f", it)) }
    model._uiState.update { it.copy(isLoadingExternalRatings = false, externalRatings = ExternalRatings(tmdb = tmdb)) }
}
