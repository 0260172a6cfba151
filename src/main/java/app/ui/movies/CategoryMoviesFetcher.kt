/*
 * Hands the category's movie list, keyed by Movie::id, to CategoryOrder.saveOrder for the current
 * provider. With no provider set nothing is called, and any exception thrown is swallowed.
 */
package app.ui.movies

import app.ui.categories.CategoryOrder
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie

internal suspend fun MoviesViewModel.fetchCategoryMovies(category: Category, movies: List<Movie>) {
    try {
        // Reading the provider id once into a local lets the null check smart-cast it.
        val providerId = currentProviderId
        if (providerId != null) {
            CategoryOrder.saveOrder(
                providerId,
                category,
                movies,
                ContentType.MOVIE,
                favoritesRepository,
                Movie::id
            )
        }
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
