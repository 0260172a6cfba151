/*
 * Restores the last-used movie category from the secondary startup prefs. This happens only when
 * movies were the last content type, the saved id is non-zero, and no movie category is already
 * selected.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun observeMovieCategories(viewModel: MoviesViewModel) {
        viewModel.container.startupPrefsSecondary.collectLatest { prefs ->
            if (prefs.lastContentType == CONTENT_TYPE_MOVIES &&
                prefs.lastCategoryId != 0L &&
                viewModel.selectionStore.getSelectedMovieCategoryId() == null
            ) {
                viewModel.selectionStore.setSelectedMovieCategoryId(prefs.lastCategoryId)
            }
        }
    }
