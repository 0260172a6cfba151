/*
 * Returns a movie's nullable category id, passing null through unchanged.
 */
package app.ui.movies

import com.bririro.domain.model.Movie

internal object MovieCategoryIdAccessor {
    fun get(movie: Movie): Long? = movie.categoryId
}
