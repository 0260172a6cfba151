/*
 * Returns a movie's non-null id, with no other state involved.
 */
package app.ui.movies

import com.bririro.domain.model.Movie

internal object MovieIdAccessor2 {
    fun get(movie: Movie): Long = movie.id
}
