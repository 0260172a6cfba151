/*
 * Narrows dashboard movie and series lists for one rail and keeps at most the first 12 entries
 * that pass. Both methods follow the same steps: above level 1 they drop adult, user-protected and
 * protected-name entries, and they ask the view model whether a name is protected.
 */
package app.browse.filter

import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

internal class DashboardFilterLambda(private val viewModel: DashboardViewModel) {
    fun filterMovies(items: List<Movie>, page: Int): List<Movie> {
        val destination = ArrayList<Movie>()
        for (movie in items) {
            // Restricted entries are only hidden above level 1
            if (page <= 1 || (!movie.isAdult && !movie.isUserProtected && !viewModel.isProtectedName(movie.name)))
                destination.add(movie)

        }
        // The cap applies after filtering, so hidden entries do not use up any of the 12 slots.
        return destination
                .take(12)
    }

    fun filterSeries(items: List<Series>, page: Int): List<Series> {
        val destination = ArrayList<Series>()
        for (series in items) {
            // Restricted entries are only hidden above level 1
            if (page <= 1 || (!series.isAdult && !series.isUserProtected && !viewModel.isProtectedName(series.name)))
                destination.add(series)

        }
        return destination
                .take(12)
    }
}
