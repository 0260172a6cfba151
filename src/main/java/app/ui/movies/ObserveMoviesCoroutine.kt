/*
 * For each primary startup prefs value in which movies were last shown, sets the saved category if
 * it is non-zero, overwriting any current selection. It then copies the remembered query, filter,
 * sort and load limit into `_uiState`.
 */
package app.ui.movies

import com.bririro.app.ui.screens.movies.MoviesViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

suspend fun observeMovies(viewModel: MoviesViewModel) {
        viewModel.container.startupPrefsPrimary.collectLatest { prefs ->
            if (prefs.lastContentType == CONTENT_TYPE_MOVIES) {
                if (prefs.lastCategoryId != 0L) viewModel.selectionStore.setSelectedMovieCategoryId(prefs.lastCategoryId)
                val browseState = viewModel.movieBrowseMemoryStore.state.value
                viewModel._uiState.update { it.copy(searchQuery = browseState.query, filterType = browseState.filterType, sortBy = browseState.sortBy, loadLimit = browseState.loadLimit) }
            }
        }
    }
