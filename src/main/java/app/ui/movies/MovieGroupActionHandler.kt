/*
 * Function object that, given a group, launches a loader in the view model's scope. Branch 0 runs
 * `MovieCategoryLoader`, and any other branch runs `CategoryMovieLoader`. Each is built from the
 * movie, group and view model, then invoked with the new coroutine's scope.
 */
package app.ui.movies

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Movie
import kotlinx.coroutines.launch

class MovieGroupActionHandler(
    private val viewModel: MoviesViewModel,
    private val movie: Movie,
    private val branch: Int,
) : (Category) -> Unit {
    override fun invoke(group: Category) {
        when (branch) {
            0 -> viewModel.viewModelScope.launch {
                MovieCategoryLoader(movie, group, viewModel)(this)
            }

            else -> viewModel.viewModelScope.launch {
                CategoryMovieLoader(movie, group, viewModel)(this)
            }
        }
    }
}
