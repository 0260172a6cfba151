package app.browse.filter

import androidx.compose.runtime.Composable
import app.fantasy.ui.MovieCard
import com.bririro.domain.model.Movie

class MovieCardContent(
    val onMovieClick: (Movie) -> Unit,
) : Function1<Movie, Unit> {
    @Composable
    override fun invoke(movie: Movie) {
        // Each invocation binds the click callback to this specific movie, so the card reports
        // which item was tapped.
        MovieCard(
            movie = movie,
            onClick = {
                onMovieClick(movie)
            },
        )
    }
}
