package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.fantasy.ui.MovieCard
import com.bririro.domain.model.Movie

/** A shelf's movie card; the row's item lambda (rememberComposableLambda) calls it in the compiled form: movie, composer, changed. */
class MovieCardContent(
    val onMovieClick: (Movie) -> Unit,
) : Function3<Movie, Composer, Int, Unit> {
    private val content: @Composable (Movie) -> Unit = { movie ->
        // Each invocation binds the click callback to this specific movie, so the card reports
        // which item was tapped.
        MovieCard(
            movie = movie,
            onClick = {
                onMovieClick(movie)
            },
        )
    }

    override fun invoke(movie: Movie, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(movie, composer, changed)
    }
}
